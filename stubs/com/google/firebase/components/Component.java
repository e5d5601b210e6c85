package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for Firebase's component description (firebase-components is not served): a named
 * component, the interfaces it provides, its dependencies, how and when it is made, the factory
 * that makes it and the events it publishes. app.components.ComponentTracer rebuilds one with a
 * tracing factory.
 */
public final class Component<T> {
    private final String name;
    private final Set<?> providedInterfaces;
    private final Set<?> dependencies;
    private final int instantiation;
    private final int type;
    private final ComponentFactory<T> factory;
    private final Set<?> publishedEvents;

    public Component(String name, Set<?> providedInterfaces, Set<?> dependencies, int instantiation, int type,
            ComponentFactory<T> factory, Set<?> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    public String getName() {
        return name;
    }

    public Set<?> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public Set<?> getDependencies() {
        return dependencies;
    }

    public int getInstantiation() {
        return instantiation;
    }

    public int getType() {
        return type;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public Set<?> getPublishedEvents() {
        return publishedEvents;
    }
}
