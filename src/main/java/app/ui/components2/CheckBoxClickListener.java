/*
 * Reports a checkbox's state to an optional callback when a view is clicked, then closes the
 * dialog held by the MessageDialog.
 */
package app.ui.components2;

import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final /* synthetic */ CheckBox $trackColor;
    public final /* synthetic */ Function1 $thumbColor;
    public final /* synthetic */ MessageDialog $0;

    public CheckBoxClickListener(Function1 callback, CheckBox checkBox, MessageDialog messageDialog) {
        this.$thumbColor = callback;
        this.$trackColor = checkBox;
        this.$0 = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.$thumbColor;
        // A null callback is skipped and the dialog is still dismissed; the checkbox is read at
        // click time, so the callback gets true or false as the box stands then.
        if (callback != null) {
            callback.invoke(Boolean.valueOf(this.$trackColor.isChecked()));
        }
        AlertDialog dialogHandle = this.$0.dialog;
        if (dialogHandle != null) {
            dialogHandle.dismiss();
        }
    }
}
