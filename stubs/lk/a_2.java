package lk;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Stand-in for the card processor's card scan layout binding under its short name: its root. */
public final class a_2 implements ViewBinding {
    public final ConstraintLayout a;

    public a_2(ConstraintLayout root) {
        this.a = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
