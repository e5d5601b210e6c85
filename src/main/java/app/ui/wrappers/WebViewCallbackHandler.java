/*
 * One-argument callback whose kind picks the job: kind 0 sends a Choose event to a
 * ScreenController, kind 1 posts false to an EditPrebookingViewModel's loading value, kind 2 loads
 * a URL string into a WebFragment's WebView, and any other kind returns a field's error only when
 * asked to show it.
 */
package app.ui.wrappers;

import android.webkit.WebView;

import com.belronex.passengerapp.presentation.screens.web.WebFragment;
import core.Done;
import composables.DropdownOption;
import forms.FieldController;
import forms.FieldError;
import kotlin.jvm.functions.Function1;
import app.prebooking.EditPrebookingViewModel;

public final class WebViewCallbackHandler implements Function1 {
    public final int kind;
    public final Object target;

    public WebViewCallbackHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((ScreenController) this.target).handle(new ScreenController.Event.Choose((Choice) obj));
                return Done.INSTANCE;
            case 1:
                ((EditPrebookingViewModel) this.target).loading.postValue(Boolean.FALSE);
                return Done.INSTANCE;
            case 2:
                WebView webView = ((WebFragment) this.target).webView;
                // The view may be null, in which case the URL is dropped and Done is still
                // returned.
                if (webView != null) {
                    webView.loadUrl((String) obj);
                    return Done.INSTANCE;
                }
                return Done.INSTANCE;
            default:
                boolean show = (Boolean) obj;
                FieldError error = ((DropdownOption) ((FieldController) this.target).fieldState.getValue()).toStringSpec();
                // The error is returned only when show is true and an error exists; otherwise the
                // result is null.
                return error == null || !show ? null : error;
        }
    }
}
