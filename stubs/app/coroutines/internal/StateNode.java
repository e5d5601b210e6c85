package app.coroutines.internal;

/**
 * Stand-in: the coroutines library's list node under the name {@code JobStateUpdates} gives it;
 * the helpers only hand it to a field updater as the field's holder or the value stored.
 */
public class StateNode {
}
