package app.core

import androidx.lifecycle.Observer

/**
 * Use this for Observable that holds value but no need to observe value.
 */
internal class ValueObserver : Observer<Unit> {
    /**
     * Ignores every update; observing only keeps the source active.
     */
    override fun onChanged(value: Unit) {}
}

/** The observer that keeps the offer screen's refresh trigger active. */
internal typealias RefreshTriggerObserver = ValueObserver
