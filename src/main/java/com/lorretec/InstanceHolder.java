package com.lorretec;

/** A fresh holder, made by InstanceHolderProvider on each call. */
public final class InstanceHolder {
}
