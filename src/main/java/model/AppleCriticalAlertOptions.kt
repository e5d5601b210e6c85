package model

/** The sound and volume of a critical alert that a message's push raises on Apple devices. */
class AppleCriticalAlertOptions(val name: String = "default", val volume: Double = 1.0)
