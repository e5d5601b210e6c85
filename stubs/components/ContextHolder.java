package components;

/**
 * Stand-in for Hilt's SavedStateHandleHolder under the name two generated activity bases use:
 * {@code isInvalid()} is true while it holds no creation extras.
 */
public final class ContextHolder extends app.hilt.managers.SavedStateHandleHolder {
    public boolean isInvalid() {
        return needsExtras();
    }
}
