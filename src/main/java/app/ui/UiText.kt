/*
 * Carries user-facing text either as a string resource id or as a ready string, and resolves it
 * only when Resources are supplied. Because it is Parcelable, it can be saved with the id and then
 * resolved again from current resources.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Represents text that can be either a string resource or a raw string.
 */
@SuppressLint("ParcelCreator")
sealed class UiText : Parcelable {
    @Parcelize
    data class FromResources(
        @param:StringRes val stringResId: Int
    ) : UiText() {
        override fun resolve(resources: Resources): String {
            // Resources.getString throws NotFoundException when the id is not present.
            return resources.getString(stringResId)
        }
    }

    @Parcelize
    data class Raw(
        val errorMessage: String
    ) : UiText() {
        override fun resolve(resources: Resources): String {
            // The resources are ignored, so this text is shown exactly as given, without
            // localization.
            return errorMessage
        }
    }

    abstract fun resolve(resources: Resources): String

    /** The text resolved with the context's resources. */
    fun asString(context: Context): String = resolve(context.resources)

    companion object {
        // The return type is UiText rather than FromResources.
        fun fromResource(@StringRes stringResId: Int): UiText = FromResources(stringResId)
    }
}
