package Rk;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Dagger's LazyClassKeyMap under its short name: a map keyed by class names, looked
 * up with a class. The generated code writes a class's short name without its "_2"-style suffix.
 */
public final class f_2<V> extends AbstractMap<String, V> {
    private final Map<String, V> map;

    public f_2(Map<String, V> map) {
        this.map = map;
    }

    public static <V> f_2<V> a(Map<String, V> map) {
        return new f_2<>(map);
    }

    /** The value for the class, or null. */
    public V forClass(Class<?> type) {
        V value = map.get(type.getName());
        return value != null ? value : map.get(type.getName().replaceFirst("_\\d+$", ""));
    }

    @Override
    public Set<Entry<String, V>> entrySet() {
        return map.entrySet();
    }
}
