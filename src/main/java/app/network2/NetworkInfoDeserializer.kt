/*
 * Turns a JSON string back into a NetworkInfo and returns null, not an exception, when conversion
 * fails with s_2. Failures are logged with the raw text to the maintainer and telemetry targets.
 */
package app.network2

import app.model.NetworkInfo
import com.google.gson.JsonParser
import com.google.gson.s_2
import logging.InternalLogger

internal class NetworkInfoDeserializer(
    private val internalLogger: InternalLogger
) {

    fun deserialize(serializedValue: String): NetworkInfo? {
        val result = try {
            try {
                val jsonElement = JsonParser.parseString(serializedValue)
                NetworkInfo.fromJson(jsonElement.asJsonObject)
            } catch (e: IllegalStateException) {
                throw s_2("Unable to parse json into type NetworkInfo", e)
            }
        } catch (e: s_2) {
            this.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                {
                    // The message is built lazily by the logger's lambda. caseIndex 0 selects the
                    // string-formatting branch.
                    NetworkInfoLogMessage(
                        payload = serializedValue,
                        caseIndex = 0
                    )() as String
                },
                e
            )
            null
        }
        return result
    }
}
