package adapters;

/** Stand-in for the short-named adapter class a completer is tagged with until its deferred is hooked up. */
public final class ListenableFutureAdapter {
    private ListenableFutureAdapter() {
    }
}
