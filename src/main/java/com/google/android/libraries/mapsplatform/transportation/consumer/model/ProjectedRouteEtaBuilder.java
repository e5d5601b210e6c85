/*
 * Collects an ETA's remaining time in seconds and distance in meters, and build captures both into
 * an anonymous ProjectedRouteEta whose getters return them. Because build copies the two fields
 * into locals first, later setter calls on the same builder change only values built afterwards.
 * Neither field is checked, so an unset one reads as null.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Builds {@link ProjectedRouteEta} values. */
final class ProjectedRouteEtaBuilder extends ProjectedRouteEta.Builder {
    private Long remainingTimeSeconds;
    private Double distanceMeters;

    @Override
    public ProjectedRouteEta.Builder setRemainingTimeSeconds(Long value) {
        remainingTimeSeconds = value;
        return this;
    }

    @Override
    public ProjectedRouteEta.Builder setDistanceMeters(Double value) {
        distanceMeters = value;
        return this;
    }

    @Override
    public ProjectedRouteEta build() {
        Long seconds = remainingTimeSeconds;
        Double meters = distanceMeters;
        return new ProjectedRouteEta() {
            @Override
            public Long getRemainingTimeSeconds() {
                return seconds;
            }

            @Override
            public Double getDistanceMeters() {
                return meters;
            }
        };
    }
}
