package toggle

/** A switch that a posted task turns on or off (DeliveryDateTask's kind 1 turns it off). */
class StateToggle {
    @Volatile
    var isOn: Boolean = false
        private set

    fun set(on: Boolean) {
        isOn = on
    }
}
