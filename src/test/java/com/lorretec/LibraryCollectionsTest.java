package com.lorretec;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ListIterator;
import java.util.NoSuchElementException;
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
        attributes.put(Attributes.internalKey("data"), "hidden");
        attributes.put("bad key", "x");
        attributes.put("q", "say \"&\"");
        assertEquals("id", attributes.keys[0]);
        assertEquals("b", attributes.get("id"));
        assertEquals("c", attributes.getIgnoreCase("CLASS"));
        assertEquals("", attributes.get("empty"));
        assertEquals("", attributes.get("missing"));
        assertEquals(" id=\"b\" class=\"c\" empty=\"\" q=\"say &quot;&amp;&quot;\"", attributes.toString());

        Attributes copy = attributes.clone();
        assertEquals(copy.size, copy.keys.length);
        assertEquals(attributes, copy);
        Attributes reordered = new Attributes();
        reordered.put("class", "c");
        reordered.put("id", "b");
        attributes.remove(2);
        attributes.remove(2);
        attributes.remove(2);
        attributes.remove(2);
        assertEquals(reordered, attributes);
        attributes.remove(0);
        assertEquals("class", attributes.keys[0]);
        assertNull(attributes.keys[1]);
        assertThrows(ValidationException.class, () -> attributes.remove(1));
        assertThrows(ValidationException.class, () -> attributes.put(null, "v"));
    }

    @Test
    public void enumEntriesFindByOrdinalCheckIndexesAndSerialise() throws Exception {
        EnumEntriesList entries = new EnumEntriesList(Color.values());
        assertTrue(entries.contains(Color.GREEN));
        assertFalse(entries.contains(Other.FIRST));
        assertFalse(entries.contains("RED"));
        assertEquals(2, entries.lastIndexOf(Color.BLUE));
        assertEquals(-1, entries.indexOf((Object) Other.FIRST));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(3));
        assertEquals("[RED, GREEN, BLUE]", entries.toString());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(entries);
        }
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(read instanceof EnumEntriesList);
        assertEquals(entries, read);
    }

    @Test
    public void iteratorMovesBothWaysAndChecksItsStart() {
        EnumEntriesList entries = new EnumEntriesList(Color.values());
        ListIterator it = entries.listIterator(3);
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals(Color.BLUE, it.previous());
        assertEquals(2, it.nextIndex());
        assertThrows(NoSuchElementException.class, () -> entries.listIterator(0).previous());
        assertThrows(IndexOutOfBoundsException.class, () -> entries.listIterator(4));

        BaseList self = new BaseList() {
            @Override
            public Object get(int index) {
                return this;
            }

            @Override
            public int getSize() {
                return 1;
            }
        };
        assertEquals("[(this Collection)]", self.toString());
        SizedSet set = new SizedSet() {
            @Override
            public int getSize() {
                return 2;
            }

            @Override
            public java.util.Iterator iterator() {
                return entries.subList(0, 2).iterator();
            }
        };
        assertEquals(2, set.size());
        assertTrue(set.contains(Color.GREEN));
    }
}
