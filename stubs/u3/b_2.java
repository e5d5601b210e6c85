package u3;

/**
 * Stand-in for the image loader's disk LRU cache under its short name, with the one member the
 * app uses: {@code t}, set once writing the cache's journal failed.
 */
public final class b_2 {
    public boolean t;
}
