package I4;

import java.util.Objects;

/** Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: an encoding of event payloads, by name. */
public final class c_2 {
    private final String name;

    public c_2(String name) {
        this.name = Objects.requireNonNull(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
