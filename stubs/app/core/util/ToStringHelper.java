package app.core.util;

/**
 * Stand-in: the concurrency library's (Guava's) {@code toString} helper under the name and form
 * {@code app.concurrent.Futures} uses: a class name and a chain of values its caller links after
 * {@link #tail}; the text is the class name with the values in braces, a named one as
 * {@code name=value}.
 */
public final class ToStringHelper {
    private final String className;
    private final ValueHolder head = new ValueHolder();
    public ValueHolder tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
            text.append(separator);
            if (holder.name != null) {
                text.append(holder.name).append('=');
            }
            text.append(holder.value);
            separator = ", ";
        }
        return text.append('}').toString();
    }

    public static final class ValueHolder {
        public String name;
        public Object value;
        public ValueHolder next;
    }
}
