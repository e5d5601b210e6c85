package app.resources

import android.content.Context
import androidx.annotation.StringRes

/** The app's string resources, read through its context (the booking request use case's resource provider). */
class ChannelManager2(private val context: Context) {
    fun stringFactory(@StringRes id: Int): String = context.getString(id)
}
