package components;

/** Stand-in for Firebase's component factory under its short name: makes a component's instance from the container. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
