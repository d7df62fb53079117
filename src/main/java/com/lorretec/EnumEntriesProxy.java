package com.lorretec;

import java.io.Serializable;

/** The serialised form of an EnumEntriesList: the enum class, read back as its entries. */
public final class EnumEntriesProxy implements Serializable {
    private static final long serialVersionUID = 0L;
    private final Class<?> elementClass;

    public EnumEntriesProxy(Enum<?>[] entries) {
        // Only the enum class is written; the entries come back as that class's current constants.
        this.elementClass = entries.getClass().getComponentType();
    }

    private Object readResolve() {
        return new EnumEntriesList((Enum<?>[]) elementClass.getEnumConstants());
    }
}
