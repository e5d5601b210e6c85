package app.push2

/** Keeps the push device info the server last accepted (set when an update succeeds). */
class PushRegistry {
    @JvmField
    var deviceInfo: PushDeviceInfo? = null
}
