package values;

/** Stand-in: the JOSE library's named value (an algorithm or type name) under the name {@code app.codec.NamedValue} extends. */
public class Named {
    private final String name;

    public Named(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
