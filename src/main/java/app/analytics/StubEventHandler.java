/*
 * Implements an event handler interface whose handling method throws instead of returning.
 */
package app.analytics;

public final class StubEventHandler implements f6.b_2 {
    @Override
    public final void a(f6.a_2 event) {
        throw null;
    }
}
