/*
 * Abstract type joining the Mk.c_2.b_2 contract with Hilt's generated-component marker.
 */
package app.injection;

public abstract class ActivityRetainedComponentBase implements Mk.c_2.b_2, dagger.hilt.internal.GeneratedComponent {}
