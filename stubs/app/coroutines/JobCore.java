package app.coroutines;

/**
 * Stand-in: the coroutines library's job base under the name the copied field-updater helpers
 * ({@code AtomicUpdates}) give it. They only hand it to a field updater as the field's holder, so
 * it has no members.
 */
public class JobCore {
}
