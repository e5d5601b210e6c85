/*
 * Pairs a field name with a map of properties keyed by class. Descriptors are compared, hashed and
 * printed by those two values.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

/** Pojo representing a description for a field whose value is being encoded. */
public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates a field descriptor with the given name and no properties.
     */
    public static FieldDescriptor of(String name) {
        // The empty map makes a descriptor built here equal to any other descriptor with the same
        // name and no properties.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        // Both name and properties are dereferenced here and in hashCode, so neither may be null.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the property values are printed, not their class keys. For example, of("id") prints
        // FieldDescriptor{name=id, properties=[]}.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }
}
