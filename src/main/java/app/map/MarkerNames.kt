package app.map

/** The map screen's names for the map model's driver and stop markers. */
typealias DriverMarker = mapmodels.DriverMarkerModel

typealias StopMarker = mapmodels.ViaMapMarkerModel
