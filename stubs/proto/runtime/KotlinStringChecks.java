package proto.runtime;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Stand-in for the protobuf runtime's lazy string array list under its short name: each element is
 * held as a String or as its bytes (ByteSequence), and turned into the form asked for when read.
 */
public final class KotlinStringChecks {
    public final List<Object> list = new ArrayList<>();

    private final List<String> strings = new AbstractList<String>() {
        @Override
        public String get(int index) {
            return (String) KotlinStringChecks.this.get(index);
        }

        @Override
        public int size() {
            return list.size();
        }
    };

    public Object get(int index) {
        Object element = list.get(index);
        if (element instanceof ByteSequence) {
            String text = ((ByteSequence) element).toStringUtf8();
            list.set(index, text);
            return text;
        }
        return element;
    }

    public int size() {
        return list.size();
    }

    public Iterator<String> iterator() {
        return strings.iterator();
    }

    public ListIterator<String> listIterator(int index) {
        return strings.listIterator(index);
    }

    public ByteSequence getByteString(int index) {
        Object element = list.get(index);
        if (element instanceof String) {
            ByteSequence bytes = ByteSequence.copyFromUtf8((String) element);
            list.set(index, bytes);
            return bytes;
        }
        return (ByteSequence) element;
    }
}
