/*
 * Only priority, interval and the wait-for-accurate flag are kept, whereas the real request also
 * carries settings such as the minimum update interval and the duration.
 */
package com.google.android.gms.location;

/** Stand-in for Play services' location request: the priority and interval of the updates. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private final int priority;
    private final long intervalMillis;
    private final boolean waitForAccurateLocation;

    private LocationRequest(int priority, long intervalMillis, boolean waitForAccurateLocation) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.waitForAccurateLocation = waitForAccurateLocation;
    }

    /** The old default request: balanced power, an update an hour. */
    @Deprecated
    public static LocationRequest create() {
        return new LocationRequest(PRIORITY_BALANCED_POWER_ACCURACY, 3_600_000L, false);
    }

    public int getPriority() {
        return priority;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public boolean isWaitForAccurateLocation() {
        return waitForAccurateLocation;
    }

    public static final class Builder {
        private final int priority;
        private final long intervalMillis;
        private boolean waitForAccurateLocation;

        public Builder(int priority, long intervalMillis) {
            if (intervalMillis < 0) throw new IllegalArgumentException("intervalMillis must be >= 0");
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public Builder setWaitForAccurateLocation(boolean value) {
            waitForAccurateLocation = value;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(priority, intervalMillis, waitForAccurateLocation);
        }
    }
}
