package com.lorretec;

/** A function of one argument (Kotlin's Function1). */
public interface SingleArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
