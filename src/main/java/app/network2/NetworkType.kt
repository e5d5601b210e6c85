package app.network2

/**
 * How the device reaches the network, as the network callback reports it; NONE once it is lost.
 */
enum class NetworkType { WIFI, ETHERNET, MOBILE, BLUETOOTH, UNKNOWN, NONE }
