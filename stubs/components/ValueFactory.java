package components;

/** Stand-in for the short-named factory of a component that is one given value: every container gets that value. */
public final class ValueFactory<T> implements ComponentFactory<T> {
    public final T value;

    public ValueFactory(T value) {
        this.value = value;
    }

    @Override
    public T create(ComponentContainer container) {
        return value;
    }
}
