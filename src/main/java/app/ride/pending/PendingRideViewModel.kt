package app.ride.pending

import app.composables.RideKey

/** A ride's form: its dependencies give the key its fields' values are paired with. */
class PendingRideViewModel(@JvmField val dependencies: Dependencies) {

    class Dependencies(@JvmField val repository: Repository, @JvmField val session: Session)

    class Repository(@JvmField val key: RideKey)

    class Session(@JvmField val rideKey: RideKey)
}
