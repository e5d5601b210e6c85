/*
 * Offers a single click entry point that receives the clicked View.
 */
package app.ui.handler;

import android.view.View;

public final class ClickDispatcher {
    public final void dispatchClick(View v) {
        throw null;
    }
}
