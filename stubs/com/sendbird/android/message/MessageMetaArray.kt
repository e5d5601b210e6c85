// Stand-in for the chat vendor's message meta array (com.sendbird.android.message), which no
// registry here serves: a key with its list of values, sent as {"key", "value"}.
package com.sendbird.android.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class MessageMetaArray(val key: String, val value: List<String> = emptyList()) {
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        add("value", JsonArray().apply { value.forEach { add(it) } })
    }
}
