package app.fields

/** The kind of vehicle an offer sends, with the name the server gives it. */
enum class VehicleType(val serverValue: String) {
    REGULAR("regular"),
    WHEELCHAIR("wheelchair"),
    BIKE("bike"),
}
