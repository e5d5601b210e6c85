package app.format

/** Formats a model as its label (EventLabelMapper is one). */
interface Formatter<T> {
    fun format(model: T): String
}
