/*
 * Function0 that, when isPermissionGranted is true, first asks PermissionHelper to request a
 * permission with the stored Context, and then in every case runs the PrimaryButtonModel's
 * onClick.
 */
package app.ui.components2;

import android.content.Context;
import app.coupon.model.PrimaryButtonModel;
import permission.PermissionHelper;

public final class PermissionCancelAction
implements kotlin.jvm.functions.Function0 {
    public final boolean isPermissionGranted;
    public final Context context;
    public final PrimaryButtonModel host;

    public PermissionCancelAction(boolean isPermissionGranted, Context context, PrimaryButtonModel primaryButtonModel) {
        this.isPermissionGranted = isPermissionGranted;
        this.context = context;
        this.host = primaryButtonModel;
    }

    @Override
    public final Object invoke() {
        if (this.isPermissionGranted) {
            PermissionHelper.requestPermission(this.context);
        }
        // With false only onClick runs; when the request is made, it always comes before onClick.
        this.host.getOnClick().invoke();
        return kotlin.Unit.INSTANCE;
    }
}
