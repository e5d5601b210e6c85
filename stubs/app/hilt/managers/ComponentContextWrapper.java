/*
 * Inflaters are cloned onto this wrapper from the given or the base context's inflater; other
 * services come from the base.
 */
package app.hilt.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Hilt's FragmentContextWrapper: the context a Hilt fragment hands out, which keeps
 * the fragment and gives layout inflaters bound to itself.
 */
public class ComponentContextWrapper extends ContextWrapper {
    private final Fragment fragment;
    private LayoutInflater inflater;

    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public ComponentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater.getContext());
        this.fragment = fragment;
        this.inflater = inflater;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            inflater = (LayoutInflater) getBaseContext().getSystemService(name);
        }
        return inflater.cloneInContext(this);
    }
}
