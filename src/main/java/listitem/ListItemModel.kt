package listitem

/** A row of a list screen, under the name the cell models give it. */
typealias ListItemModel = app.paymentmethodlist.ComposableUtils
