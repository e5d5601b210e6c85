package app.dialogs;

/**
 * The error dialog helper that ContextModule provides and the cancellation reason view models are
 * handed; nothing calls a member of it.
 */
public final class ErrorDialogHelper {
}
