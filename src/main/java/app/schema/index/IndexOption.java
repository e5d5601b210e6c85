package app.schema.index;

/**
 * One option of an index or constraint entry, named by the constants of IndexOptions.
 */
public final class IndexOption {
    public final String name;

    IndexOption(String name) {
        this.name = name;
    }
}
