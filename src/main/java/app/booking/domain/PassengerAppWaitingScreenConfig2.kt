/*
 * Holds waiting-screen settings: a title, subtitle lines, a WaitingScreenCode and a pre-booking
 * flag. All are nullable and null by default, so an empty constructor call yields an all-null
 * config.
 */
package app.booking.domain

data class PassengerAppWaitingScreenConfig2(val title: String? = null,
                                            val subtitles: List<String>? = null,
                                            val domainScreenCode: WaitingScreenCode? = null,
                                            val allowPreBooking: Boolean? = null) {
    override fun toString(): String =
            "DomainPassengerAppWaitingScreenConfig(title=$title, subtitles=$subtitles, " +
                    "domainScreenCode=$domainScreenCode, allowPreBooking=$allowPreBooking)"
}
