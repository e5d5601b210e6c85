package app.logger

/** The transport of the active network, as [NetworkDetailsProvider] reports it. */
enum class Connection { WIFI, MOBILE, ETHERNET, VPN, UNKNOWN }

/** The capabilities of the active network that [NetworkDetailsProvider] lists. */
enum class Status { VALIDATED, NOT_METERED, NOT_RESTRICTED }
