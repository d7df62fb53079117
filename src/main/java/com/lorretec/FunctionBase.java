package com.lorretec;

/** Base of the function objects: a Kotlin lambda of the given arity. */
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda<Object> {
    /**
     * arity is the number of arguments the lambda takes, 0 for Function0.
     */
    public FunctionBase(int arity) {
        super(arity);
    }
}
