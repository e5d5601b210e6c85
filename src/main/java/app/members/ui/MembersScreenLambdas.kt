package app.members.ui

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer

/** The members screen's shared lambdas (used by TopBarIconContent). */
object MembersScreenLambdas {
    /** The snackbar host's content: shows the snackbar data it is given. */
    @JvmField
    val snackbarContent: Function3<Any?, Composer, Int, Unit> =
        { data: Any?, _: Composer, _: Int -> Snackbar(data as SnackbarData) }
}
