package app.coroutines.internal;

/**
 * Stand-in: the coroutines library's marker value that the copied field-updater helpers
 * ({@code JobStateUpdates}) install into an empty field; compared by identity only.
 */
public class InstalledHandler {
}
