/*
 * Stores an element's attributes as two parallel arrays of keys and values, of which only the
 * first size slots are live. put keeps keys unique by exact match, and html renders the entries.
 * Lookups scan linearly and return an empty string for a missing key or a null value. Keys that
 * start with a slash and have at least two characters are internal: they are stored and counted
 * but never rendered. Growth goes through checkCapacity, and clone, equals and hashCode look only
 * at the live slots.
 */
package com.lorretec;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class Attributes implements Iterable, Cloneable {
    /**
     * Count of live entries; slots at or beyond it in keys and values are spare capacity holding
     * null.
     */
    public int size = 0;
    public String[] keys = new String[3];
    public Object[] values = new Object[3];

    /**
     * Builds an internal key by prefixing a slash, e.g. "x" becomes "/x", which isInternalKey
     * accepts and html skips.
     */
    public static String internalKey(String key) { return "/".concat(key); }

    /**
     * Appends without looking for an existing key, so duplicates can arise here; put is the path
     * that replaces a value instead.
     */
    public void add(Object value, String key) {
        checkCapacity(this.size + 1);
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
    }

    public void checkCapacity(int minNewSize) {
        Validate.isTrue(minNewSize >= this.size);
        int curCap = this.keys.length;
        if (curCap >= minNewSize) {
            return;
        }
        // Once the arrays hold at least three slots, growth doubles the live count. For example,
        // size 3, capacity 3 and a request for 4 give newCap 6, so both arrays become length 6. A
        // request larger than the doubled size is used as it stands.
        int newCap = curCap >= 3 ? this.size * 2 : 3;
        if (minNewSize <= newCap) {
            minNewSize = newCap;
        }
        this.keys = Arrays.copyOf(this.keys, minNewSize);
        this.values = Arrays.copyOf(this.values, minNewSize);
    }

    @Override // java.lang.Object
    public Attributes clone() {
        try {
            Attributes attributes = (Attributes) super.clone();
            attributes.size = this.size;
            // Arrays are trimmed to size, so the clone starts with no spare slots and its next add
            // grows it.
            attributes.keys = Arrays.copyOf(this.keys, this.size);
            attributes.values = Arrays.copyOf(this.values, this.size);
            return attributes;
        } catch (CloneNotSupportedException e2) {
            throw new RuntimeException(e2);
        }
    }

    public String get(String key) {
        int i2 = indexOfKey(key);
        if (i2 == -1) {
            return "";
        }
        Object obj = this.values[i2];
        return obj == null ? "" : (String) obj;
    }

    /**
     * Each rendered attribute is preceded by one space. Keys for which validKey returns null under
     * the output syntax are skipped silently.
     */
    public void html(Appendable accum, OutputSettings out) throws IOException {
        int sz = this.size;
        for (int i2 = 0; i2 < sz; i2++) {
            if (!isInternalKey(this.keys[i2])) {
                String key = Attribute.validKey(this.keys[i2], out.syntax);
                if (key != null) {
                    Attribute.writeHtml(key, (String) this.values[i2], accum.append(' '), out);
                }
            }
        }
    }

    public String getIgnoreCase(String key) {
        int i2 = indexOfKeyIgnoreCase(key);
        if (i2 == -1) {
            return "";
        }
        Object obj = this.values[i2];
        return obj == null ? "" : (String) obj;
    }

    public int indexOfKey(String key) {
        Validate.notNull(key);
        for (int i2 = 0; i2 < this.size; i2++) {
            if (key.equals(this.keys[i2])) {
                return i2;
            }
        }
        return -1;
    }

    public int indexOfKeyIgnoreCase(String key) {
        Validate.notNull(key);
        for (int i2 = 0; i2 < this.size; i2++) {
            if (key.equalsIgnoreCase(this.keys[i2])) {
                return i2;
            }
        }
        return -1;
    }

    /**
     * A null attribute value is stored as an empty string, and the attribute is then linked back
     * to this collection through its parent field.
     */
    public void addAttribute(Attribute attribute) {
        String str = attribute.value;
        if (str == null) {
            str = "";
        }
        put(attribute.key, str);
        attribute.parent = this;
    }

    public void put(String key, String value) {
        Validate.notNull(key);
        int i2 = indexOfKey(key);
        if (i2 != -1) {
            this.values[i2] = value;
        } else {
            add(value, key);
        }
    }

    public void remove(int index) {
        // An index at or past size throws. Entries after the index move down one slot, e.g.
        // removing index 1 of 4 shifts 2 entries, and the freed last slot is nulled.
        if (index >= this.size) {
            throw new ValidationException("Must be false");
        }
        int shifted = (this.size - index) - 1;
        if (shifted > 0) {
            System.arraycopy(this.keys, index + 1, this.keys, index, shifted);
            System.arraycopy(this.values, index + 1, this.values, index, shifted);
        }
        int i2 = this.size - 1;
        this.size = i2;
        this.keys[i2] = null;
        this.values[i2] = null;
    }

    @Override // java.lang.Object
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (o2 == null || getClass() != o2.getClass()) {
            return false;
        }
        Attributes that = (Attributes) o2;
        if (this.size != that.size) {
            return false;
        }
        // The comparison ignores order: each key here is looked up in the other collection, and
        // values must be equal, with null matching only null.
        for (int i2 = 0; i2 < this.size; i2++) {
            int i3 = that.indexOfKey(this.keys[i2]);
            if (i3 == -1) {
                return false;
            }
            Object val = this.values[i2];
            Object val2 = that.values[i3];
            if (val == null) {
                if (val2 != null) {
                    return false;
                }
            } else if (!val.equals(val2)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Only the live entries count, and in any order, as in equals.
        int result = this.size * 31;
        for (int i2 = 0; i2 < this.size; i2++) {
            result += Objects.hashCode(this.keys[i2]) ^ Objects.hashCode(this.values[i2]);
        }
        return result;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder accum = BuilderPool.borrowBuilder();
        try {
            // Renders with the output settings of a new empty Document. The IOException from the
            // Appendable contract is rethrown unchecked, and releaseBuilder supplies the returned
            // string.
            html(accum, new Document("").outputSettings);
        } catch (IOException exception) {
            throw new UncheckedIoException(exception);
        }
        return BuilderPool.releaseBuilder(accum);
    }

    public static boolean isInternalKey(String key) {
        // A lone "/" is not internal, because at least one character must follow the slash.
        return key != null && key.length() > 1 && key.charAt(0) == '/';
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new AttributeIterator(this);
    }
}
