package com.google.firebase.components;

/** Stand-in for Firebase's component container (firebase-components is not served), handed to a factory. */
public interface ComponentContainer {
}
