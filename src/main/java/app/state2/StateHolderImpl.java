/*
 * Concrete StateHolder that adds nothing; its store also starts as null.
 */
package app.state2;

public final class StateHolderImpl extends StateHolder {
    public StateHolderImpl() {
    }
}
