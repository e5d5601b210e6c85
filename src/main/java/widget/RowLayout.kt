package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The horizontal row InfoRowBinding's root is: its children side by side. */
open class RowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}
