package com.google.firebase.components;

/** Stand-in for Firebase's component factory (firebase-components is not served): makes a component's instance. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
