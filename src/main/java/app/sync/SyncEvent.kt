/*
 * Base of all sync events: an optional channel plus its trigger.
 */
package app.sync

import app.channel.group.BaseChannel

sealed class SyncEvent(val channel: BaseChannel?, val trigger: SyncTrigger)
