/*
 * Converts one element to text when joining a collection. It writes "(this Collection)" when the
 * element is the collection itself, so a self-containing collection does not recurse through its
 * own toString.
 */
package com.lorretec;

public final class CollectionElementFormatter extends FunctionBase implements SingleArgFunction {
    final BaseCollection $this_joinToString;

    public CollectionElementFormatter(BaseCollection baseCollection) {
        super(1);
        this.$this_joinToString = baseCollection;
    }

    @Override
    public final CharSequence invoke(Object obj) {
        return obj == this.$this_joinToString ? "(this Collection)" : String.valueOf(obj);
    }
}
