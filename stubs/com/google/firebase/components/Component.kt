package com.google.firebase.components

/**
 * Stand-in for Firebase's component description (firebase-components is not served): a named
 * component, the interfaces it provides, its dependencies, how and when it is made, the factory
 * that makes it and the events it publishes. app.components.ComponentTracer rebuilds one with a
 * tracing factory.
 */
class Component<T>(
    val name: String?,
    val providedInterfaces: Set<*>,
    val dependencies: Set<*>,
    val instantiation: Int,
    val type: Int,
    val factory: ComponentFactory<T>,
    val publishedEvents: Set<*>,
)
