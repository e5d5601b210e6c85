/*
 * Base binding that keeps one FragmentContainerView, supplied by the subclass and fixed for the
 * binding's life because the field is final.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import bindingsupport.BaseBinding;
import bindingsupport.BindingComponent;

public abstract class FragmentContainerBinding2 extends BaseBinding  {

    // variable
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(BindingComponent _bindingComponent, View _root, FragmentContainerView fragmentContainer) {

        super(_bindingComponent, _root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
