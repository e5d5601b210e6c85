package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/**
 * Base class for binders. A binder installs a single dispatcher on the map and forwards each event
 * it receives to a primary and a secondary listener, in that order.
 */
abstract class ListenerBinder {
  /**
   * Created once and reused, so every rebind installs the same map listener object.
   */
  private final Object dispatcher;
  private Object primary;
  private Object secondary;

  /** Creates the dispatcher of this binder. */
  public ListenerBinder() {
    // This calls a subclass method before the subclass constructor body runs, so subclass fields
    // are still unset here.
    dispatcher = createDispatcher();
  }

  /**
   * Returns whether a primary listener has been set.
   *
   * @return true if a primary listener is set, false otherwise.
   */
  private boolean hasPrimary() {
    return primary != null;
  }

  /**
   * Returns whether a secondary listener has been set.
   *
   * @return true if a secondary listener is set, false otherwise.
   */
  private boolean hasSecondary() {
    return secondary != null;
  }

  /**
   * Sets the secondary listener and rebinds the dispatcher. A null listener is ignored.
   *
   * @param listener a listener of the type handled by this binder's dispatcher.
   */
  public void setSecondary(Object listener) {
    // A null is dropped rather than stored, so a listener once set cannot be cleared here.
    if (listener != null) {
      secondary = listener;
      rebind();
    }
  }

  /**
   * Sets the primary listener and rebinds the dispatcher. A null listener is ignored.
   *
   * @param listener a listener of the type handled by this binder's dispatcher.
   */
  public void setPrimary(Object listener) {
    // A null is dropped rather than stored, so a listener once set cannot be cleared here.
    if (listener != null) {
      primary = listener;
      rebind();
    }
  }

  /**
   * Dispatch the given event to all listeners regardless.
   *
   * @param event the event to be dispatched to all listeners.
   */
  public void dispatchEvent(ListenerEvent event) {
    if (hasPrimary()) {
      event.dispatch(primary);
    }
    if (hasSecondary()) {
      event.dispatch(secondary);
    }
  }

  /**
   * Dispatch the given filter to the listeners until one of them returns true.
   *
   * @param filter the filter to be dispatched to the listeners.
   * @return true if a listener handled the event; the secondary listener is only asked if the
   *     primary one did not.
   */
  public boolean dispatchUntilTrue(ListenerFilter filter) {
    // If the primary is missing or returns false, the secondary gets a turn. Example: primary
    // false, secondary true gives true.
    boolean accepted = hasPrimary() && filter.test(primary);
    // When the primary has accepted, the secondary is never tested.
    if (hasSecondary() && !accepted) {
      accepted = filter.test(secondary);
    }
    return accepted;
  }

  /** Binds the dispatcher if at least one listener is set; otherwise does nothing. */
  public void rebind() {
    // With no listener yet, the map is left untouched, and bind is never reached from here.
    if (primary != null || secondary != null) {
      bind(dispatcher);
    }
  }

  /** Binds a dispatcher to system events. */
  public abstract void bind(Object dispatcher);

  /** Creates a dispatcher for this binder. */
  public abstract Object createDispatcher();
}
