package components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase's component description under its short name: the type it provides, the
 * dependencies its factory reads from the container, the factory and its kind ({@code type}, 1 for
 * a member of a set); the callers set the builder's fields directly.
 */
public final class Component<T> {
    public final Class<T> providedType;
    public final List<Dependency> dependencies;
    public final ComponentFactory<T> factory;
    public final int type;

    private Component(Builder<T> builder) {
        this.providedType = builder.providedType;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(builder.dependencies));
        this.factory = builder.factory;
        this.type = builder.type;
    }

    public static <T> Builder<T> builder(Class<T> providedType) {
        return new Builder<>(providedType);
    }

    public static final class Builder<T> {
        final Class<T> providedType;
        final List<Dependency> dependencies = new ArrayList<>();
        public ComponentFactory<T> factory;
        public int type;

        Builder(Class<T> providedType) {
            this.providedType = providedType;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            return new Component<>(this);
        }
    }
}
