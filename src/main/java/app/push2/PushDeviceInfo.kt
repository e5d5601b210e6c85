package app.push2

/** The device a push token is registered from, as the push update sends it and the SDK stores it. */
class PushDeviceInfo(val manufacturer: String, val osVersion: String)
