package app.components;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Wraps a {@link Component} so that initialisation of the instance returned by the factory is
 * delineated by trace section markers. The wrapped factory is never altered.
 */
public final class TracingComponentFactory implements ComponentFactory {
    public final String traceName;
    public final Component component;

    public TracingComponentFactory(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Both fields are read once, so the same name opens and closes the trace section.
        String name = traceName;
        Component comp = component;
        try {
            // endSection runs in finally, so a throwing factory still closes the section it
            // opened. Begin and end must stay paired on the calling thread.
            Trace.beginSection(name);
            return comp.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
