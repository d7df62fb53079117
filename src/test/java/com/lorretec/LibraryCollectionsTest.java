/*
 * Covers an HTML attribute list and two collection helpers. Attributes keeps each key once and
 * writes the entries as escaped HTML. EnumEntriesList answers list queries over an enum's values
 * and survives Java serialisation. BaseCollection prints itself without recursing when it contains
 * itself.
 */
package com.lorretec;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import org.junit.Test;

public class LibraryCollectionsTest {
    enum Color { RED, GREEN, BLUE }

    enum Other { FIRST }

    @Test
    public void attributesKeepKeysOnceAndWriteHtml() {
        Attributes attributes = new Attributes();
        attributes.put("id", "a");
        attributes.put("class", "c");
        attributes.put("id", "b");
        attributes.put("empty", null);
        // The internal key and the key with a space are stored but left out of toString; a null
        // value prints as an empty value, and get returns an empty string for it and for a missing
        // key.
        attributes.put(Attributes.internalKey("data"), "hidden");
        attributes.put("bad key", "x");
        attributes.put("q", "say \"&\"");
        assertEquals("b", attributes.get("id"));
        assertEquals("c", attributes.getIgnoreCase("CLASS"));
        assertEquals("", attributes.get("empty") + attributes.get("missing"));
        // Putting id again keeps its first position with the new value; quotes and ampersands in
        // values are escaped.
        assertEquals(" id=\"b\" class=\"c\" empty=\"\" q=\"say &quot;&amp;&quot;\"", attributes.toString());

        Attributes copy = attributes.clone();
        // The clone's key array is trimmed to exactly its size.
        assertEquals(copy.size, copy.keys.length);
        assertEquals(attributes, copy);
        Attributes reordered = new Attributes();
        reordered.put("class", "c");
        reordered.put("id", "b");
        // Removing index 2 four times drops empty, the internal key, bad key and q, leaving id
        // then class; equality with class-then-id shows order does not count.
        for (int i = 0; i < 4; i++) attributes.remove(2);
        assertEquals(reordered, attributes);
        attributes.remove(0);
        assertEquals("class", attributes.keys[0]);
        // With one entry left, index 1 is out of range and raises ValidationException, as does a
        // null key.
        assertThrows(ValidationException.class, () -> attributes.remove(1));
        assertThrows(ValidationException.class, () -> attributes.put(null, "v"));
    }

    @Test
    public void enumEntriesFindByOrdinalSerialiseAndIterate() throws Exception {
        EnumEntriesList entries = new EnumEntriesList(Color.values());
        // An element of another enum is neither contained nor found, and get past the last ordinal
        // throws.
        assertFalse(entries.contains(Other.FIRST));
        assertEquals(2, entries.lastIndexOf(Color.BLUE));
        assertEquals(-1, entries.indexOf((Object) Other.FIRST));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(3));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(entries);
        }
        // A round trip through object streams yields an EnumEntriesList equal to the original.
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(read instanceof EnumEntriesList);
        assertEquals(entries, read);

        // An iterator at index 3 sits after BLUE, so next fails and previous returns BLUE; at
        // index 0 there is no previous, and index 4 is out of range.
        ListIterator it = entries.listIterator(3);
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals(Color.BLUE, it.previous());
        assertThrows(NoSuchElementException.class, () -> entries.listIterator(0).previous());
        assertThrows(IndexOutOfBoundsException.class, () -> entries.listIterator(4));

        // A collection holding itself prints that entry as (this Collection) instead of recursing.
        BaseCollection self = new BaseCollection() {
            @Override
            public Iterator iterator() {
                return List.of(this, 1).iterator();
            }

            @Override
            public int getSize() {
                return 2;
            }
        };
        assertEquals("[(this Collection), 1]", self.toString());
    }
}
