package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factories of all named {@link Component} entries of a {@link ComponentRegistrar}
 * using {@link TracingComponentFactory}.
 */
public final class ComponentTracer {
    /**
     * Returns a new list with one entry per registrar component, in the same order. Only
     * components with a non-null name get a tracing factory. All other attributes are copied into
     * the rebuilt component.
     */
    public final List<Component<?>> wrapComponents(ComponentRegistrar registrar) {
        List<Component<?>> result = new ArrayList<>();
        for (Component<?> comp : registrar.getComponents()) {
            // The name is also the trace section label, so a null name cannot be traced.
            String name = comp.getName();
            // Unnamed components are kept as they are.
            if (name != null) {
                // Replace factory with its wrapped sibling.
                ComponentFactory wrappedFactory = new TracingComponentFactory(name, comp);
                // Then, create a new component identical to the original but having a wrapped
                // factory.
                comp = new Component<>(
                        comp.getName(),
                        comp.getProvidedInterfaces(),
                        comp.getDependencies(),
                        comp.getInstantiation(),
                        comp.getType(),
                        wrappedFactory,
                        comp.getPublishedEvents());
            }
            // Every component is added, wrapped or not, so the output size always equals the input
            // size.
            result.add(comp);
        }

        return result;
    }
}
