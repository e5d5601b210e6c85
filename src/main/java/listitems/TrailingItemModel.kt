package listitems

/** A list item's model as the trailing mapping reads it (`app.ui.compose2.SemanticsLambda`): its trailing icon. */
class TrailingItemModel(@JvmField val trailing: Int)
