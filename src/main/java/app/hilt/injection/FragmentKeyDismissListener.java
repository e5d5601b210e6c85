/*
 * Dialog key listener: releasing the Back key calls onStop on the parent fragment's
 * PaymentAuthorizationViewModel and reports the event as handled. Key presses and all other keys
 * return false.
 */
package app.hilt.injection;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class FragmentKeyDismissListener implements DialogInterface.OnKeyListener {

    public final BasePaymentAuthorizationFragment parent;

    public FragmentKeyDismissListener(BasePaymentAuthorizationFragment parent) {
        this.parent = parent;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ((PaymentAuthorizationViewModel) parent.getViewModel()).onStop();
            return true;
        }
        return false;
    }
}
