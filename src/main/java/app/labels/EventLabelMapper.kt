/*
 * Formats any model by casting it to Event and handing it to the label formatter, so non-Event
 * models throw ClassCastException.
 */
package app.labels

import app.format.Formatter
import app.logging4.InternalLoggerHolder
import app.logging4.LabelFormatter
import app.text.Event

class EventLabelMapper<T: Any>(
    private val delegate: InternalLoggerHolder,
    private val labelFormatter: LabelFormatter
) : Formatter<T> {
    override fun format(model: T): String {
        return labelFormatter.format(model as Event)
    }
}
