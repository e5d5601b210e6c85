package availability

/** Which drivers the nearby-drivers query asks for: those free to take a ride, or those on one. */
enum class DriverAvailability { AVAILABLE, BUSY }
