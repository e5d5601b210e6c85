/*
 * Captures the JSON object's string form at construction; toString embeds it.
 */
package app.config4

import com.google.gson.r_2

class UiKitConfiguration(obj: r_2) {
    val jsonPayload: String = obj.toString()

    override fun toString(): String {
        return "UIKitConfiguration(jsonPayload='" + this.jsonPayload + "')"
    }
}
