package app.network

/**
 * The REST API that BookingApiModule makes its client for. No file calls a member of it.
 */
interface BookingService
