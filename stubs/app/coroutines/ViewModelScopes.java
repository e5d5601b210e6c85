package app.coroutines;

/**
 * Stand-in: the coroutines library's job state that {@code AtomicUpdates.setIfExpected} stores in
 * the field; stored by identity only, so it has no members.
 */
public class ViewModelScopes {
}
