package holders

/**
 * A holder of a list of items, read by a selector (app.ui.semantics'
 * FormFieldSelector): no holder, or no items, reads as the empty list.
 */
class ItemsHolder(@JvmField val items: List<*>?)
