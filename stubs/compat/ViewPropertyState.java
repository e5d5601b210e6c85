package compat;

/** Stand-in for AndroidX core's ViewPropertyAnimatorCompat under the name {@link CollectionEventSource}'s map holds; none of its members is called. */
public final class ViewPropertyState {
}
