/*
 * Adapts TransportRegistrar.c to the ComponentFactory interface so it can be registered as a
 * factory; create adds no logic of its own.
 */
package app.transport;

import components.ComponentContainer;
import components.ComponentFactory;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFirst implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.c(container);
    }
}
