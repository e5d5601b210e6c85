/*
 * Holds last_updated_at read from optional JSON; null JSON yields zero.
 */
package app.config4

import app.async.JsonUtils
import com.google.gson.r_2

class LastUpdatedInfo(json: r_2?) {
    val lastUpdatedAt: Long = if (json != null) JsonUtils.getLong(json, "last_updated_at", 0L) else 0L
}
