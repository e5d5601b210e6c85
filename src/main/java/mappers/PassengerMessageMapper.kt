package mappers

import app.rallanor.DomainRallaNor
import app.rallanor.DomainRallaNorLevel
import com.belronex.core.data.model.nordalia.RallaNor
import com.belronex.core.data.model.nordalia.RallaNorLevel

/** A passenger message as the backend sends it, in the form the pickup screen shows. */
fun RallaNor.toPassengerMessage(): DomainRallaNor = DomainRallaNor(
    level = when (level) {
        RallaNorLevel.INFO -> DomainRallaNorLevel.Info
        RallaNorLevel.WARNING -> DomainRallaNorLevel.Warning
        RallaNorLevel.ERROR -> DomainRallaNorLevel.Error
    },
    title = title,
    text = text,
)
