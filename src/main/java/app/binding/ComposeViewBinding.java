/*
 * Base binding exposing a single ComposeView that the concrete subclass resolves before
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

public abstract class ComposeViewBinding extends BaseBinding {

    // variable
    public final ComposeView composeView;


    /**
     * composeView is final, so the view passed here stays fixed for the binding's whole life.
     */
    public ComposeViewBinding(BindingComponent _bindingComponent, View _root, ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }

}
