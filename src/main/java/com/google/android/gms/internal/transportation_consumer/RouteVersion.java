package com.google.android.gms.internal.transportation_consumer;

/**
 * The settings a {@link RouteProjector} is made with (that caller only keeps
 * and returns them).
 */
public final class RouteVersion {
}
