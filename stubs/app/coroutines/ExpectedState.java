package app.coroutines;

/**
 * Stand-in: the coroutines library's job state that {@code AtomicUpdates.setIfExpected} expects in
 * the field before it swaps; compared by identity only, so it has no members.
 */
public class ExpectedState {
}
