/*
 * Callback that drives the fragment's loading dialog from one-shot StatusMessage events. For each
 * message it installs a dismiss handler bound to the fragment's view model and updates the
 * dialog's title and icon. It then hides the dialog for NoButtonStyle messages and otherwise shows
 * it. Every access rereads the fragment's loadingDialog field and throws if that field has not
 * been initialized.
 */
package app.ui.common;

import alertdialog.AlertDialogHelper;

import android.app.Dialog;

import app.core.Event;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateHandler implements Function1 {
    public final BaseScreenFragment fragment;

    public LoadingStateHandler(BaseScreenFragment baseScreenFragment) {
        this.fragment = baseScreenFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AlertDialogHelper alertDialogHelper;
        Dialog alertDialog;
        StatusMessage modalMessage = (StatusMessage) ((Event) obj).consume();
        if (modalMessage != null) {
            BaseScreenFragment fragment = this.fragment;
            alertDialogHelper = fragment.loadingDialog;
            if (alertDialogHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            // A new RequestDismissReference for the current view model is installed on every
            // message, before the text or visibility changes.
            alertDialogHelper.setOnDismiss((kotlin.jvm.functions.Function0) new RequestDismissReference(fragment.getViewModel()));
            alertDialogHelper = fragment.loadingDialog;
            if (alertDialogHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            Integer iconResId = modalMessage.getIconResId();
            alertDialogHelper.setMessage(modalMessage.getTitle(), iconResId);
            // NoButtonStyle messages close the dialog instead of showing it; when getDialog()
            // returns null, the dismiss step is skipped.
            if (modalMessage instanceof NoButtonStyle) {
                alertDialogHelper = fragment.loadingDialog;
                if (alertDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                alertDialog = alertDialogHelper.getDialog();
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            } else {
                alertDialogHelper = fragment.loadingDialog;
                if (alertDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                // The dialog is shown only when a dismiss handler is present and getDialog()
                // returns a dialog.
                if (alertDialogHelper.getOnDismiss() != null) {
                    alertDialog = alertDialogHelper.getDialog();
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
