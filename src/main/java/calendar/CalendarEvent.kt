package calendar

import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

/** A ride to put in the user's calendar: when it starts, its title and description, and where. */
data class CalendarEvent(
    val time: ZonedDateTime?,
    val title: String?,
    val description: String?,
    val address: DomainAddress?,
)
