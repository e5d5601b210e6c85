package text

import android.content.Context

/** An item's icon as its row shows it: a label, made with the context's resources. */
interface LinkAccount {
    fun label(context: Context): String
}
