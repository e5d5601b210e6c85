package app.coroutines;

/**
 * Stand-in: the coroutines library's holder of a state field under the name the copied
 * field-updater helpers ({@code JobStateUpdates}) give it; they only hand it to a field updater,
 * so it has no members.
 */
public class StateOwner {
}
