/*
 * Bundles an IntentDataReader and an ActivityHolder as two read-only properties.
 */
package app.booking.settings

import intent.ActivityHolder
import intent.IntentDataReader

class BookingSettings(
    val settings: IntentDataReader,
    val profile: ActivityHolder,
)
