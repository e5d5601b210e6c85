package core;

/** Stand-in for the remote logging SDK's feature scope: gives the registered feature. */
public final class FeatureScope {
    private final Object feature;

    public FeatureScope(Object feature) {
        this.feature = feature;
    }

    public Object unwrap() {
        return feature;
    }
}
