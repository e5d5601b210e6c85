package app.logging4

import app.text.Event

/** Formats an event as its label (EventLabelMapper hands it its model); nothing implements it yet. */
interface LabelFormatter {
    fun format(event: Event): String
}
