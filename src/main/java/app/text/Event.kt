package app.text

/** An event EventLabelMapper formats through a LabelFormatter; no caller reads into it. */
interface Event
