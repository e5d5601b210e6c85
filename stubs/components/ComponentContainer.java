package components;

/** Stand-in for Firebase's component container under its short name: hands a factory the dependencies it declared. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
