package app.resources

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** The text of a string resource, read through the view model's application. */
fun AndroidViewModel.resolveString(@StringRes id: Int): String = getApplication<Application>().getString(id)

/** The text of a string resource with its format arguments filled in. */
fun AndroidViewModel.formatString(@StringRes id: Int, vararg args: Any?): String =
    getApplication<Application>().getString(id, *args)
