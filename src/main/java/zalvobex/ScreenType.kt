package zalvobex

/** Which waiting screen the driver-assignment screen shows. */
enum class ScreenType { SHORT_WAIT_SCREEN, LONG_WAIT_SCREEN }
