/*
 * Gathers a terminal location's point with its optional terminal point id, access point id, label
 * and description, and autoBuild returns an anonymous TerminalLocation holding them. The point is
 * guarded twice: setLatLng refuses null at once, and autoBuild refuses to build if setLatLng was
 * never called. The other four fields pass through as set, null included.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

/** Builds {@link TerminalLocation} values; the point is required, the rest may be null. */
final class TerminalLocationBuilder extends TerminalLocation.Builder {
    private LatLng latLng;
    private String terminalPointId;
    private String accessPointId;
    private String label;
    private String description;

    @Override
    public TerminalLocation.Builder setTerminalPointId(String value) {
        terminalPointId = value;
        return this;
    }

    @Override
    public TerminalLocation.Builder setAccessPointId(String value) {
        accessPointId = value;
        return this;
    }

    @Override
    public TerminalLocation.Builder setLabel(String value) {
        label = value;
        return this;
    }

    @Override
    public TerminalLocation.Builder setDescription(String value) {
        description = value;
        return this;
    }

    @Override
    public TerminalLocation.Builder setLatLng(LatLng value) {
        // Fails at the setter, naming the field, rather than later at build.
        if (value == null) throw new NullPointerException("Null latLng");
        latLng = value;
        return this;
    }

    @Override
    public TerminalLocation autoBuild() {
        // The field starts null, so this catches a builder never given a point: new
        // TerminalLocationBuilder().setLabel("Gate 3").autoBuild() throws IllegalStateException.
        if (latLng == null) throw new IllegalStateException("Missing required properties: latLng");
        LatLng point = latLng;
        // Captured into locals so the built location does not follow later setter calls on this
        // builder.
        String terminal = terminalPointId, access = accessPointId, text = label, about = description;
        return new TerminalLocation() {
            @Override
            public LatLng getLatLng() {
                return point;
            }

            @Override
            public String getTerminalPointId() {
                return terminal;
            }

            @Override
            public String getAccessPointId() {
                return access;
            }

            @Override
            public String getDescription() {
                return about;
            }

            @Override
            public String getLabel() {
                return text;
            }
        };
    }
}
