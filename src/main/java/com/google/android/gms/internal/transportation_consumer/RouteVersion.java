package com.google.android.gms.internal.transportation_consumer;

/**
 * The settings a {@link RouteProjector} is made with (written from that caller, which only keeps
 * and returns them).
 */
public final class RouteVersion {
}
