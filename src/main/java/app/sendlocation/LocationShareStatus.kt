package app.sendlocation

/** Whether the passenger shares their live location, as stored under its value. */
enum class LocationShareStatus(val value: String) {
    ON("ON"),
    OFF("OFF"),
    PERMISSION_NOT_GRANTED("PERMISSION_NOT_GRANTED"),
    UNKNOWN("UNKNOWN"),
}
