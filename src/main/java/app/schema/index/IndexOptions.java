package app.schema.index;

/**
 * The options the index functions pass, from the loosest to the strictest.
 */
public final class IndexOptions {
    public static final IndexOption BASIC = new IndexOption("basic");
    public static final IndexOption RELAXED = new IndexOption("relaxed");
    public static final IndexOption STRICT = new IndexOption("strict");

    private IndexOptions() {
    }
}
