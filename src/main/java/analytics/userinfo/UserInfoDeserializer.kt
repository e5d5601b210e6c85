/*
 * Turns a serialized string into an h_2 and returns null instead of throwing when parsing fails.
 * Each failure is reported through the internal logger at error level to the maintainer and
 * telemetry targets.
 */
package analytics.userinfo

import M3.h_2

import com.google.gson.s_2
import com.google.gson.t_2

import java.util.Locale

internal class UserInfoDeserializer(
    private val internalLogger: L3.a_2
) {

    fun deserialize(serialized: String): h_2? {
        return try {
            try {
                // Any IllegalStateException from parsing or from building the h_2 is rewrapped as
                // s_2, so the outer catch handles every parse failure in one place.
                val jsonObject = t_2.b(serialized).f()
                h_2.a_2.a(jsonObject)
            } catch (e: IllegalStateException) {
                throw s_2("Unable to parse json into type UserInfo", e)
            }
        } catch (e: s_2) {
            // 48: the remaining logging parameters take their defaults
            L3.a_2.b_2.b(
                internalLogger,
                L3.a_2.c_2.ERROR,
                listOf(L3.a_2.d_2.MAINTAINER, L3.a_2.d_2.TELEMETRY),
                {
                    // The logged message embeds the whole input string.
                    String.format(
                        Locale.US,
                        "Error while trying to deserialize the serialized UserInfo: %s",
                        serialized
                    )
                },
                e,
                48
            )
            // Callers must treat null as input that could not be parsed.
            null
        }
    }
}
