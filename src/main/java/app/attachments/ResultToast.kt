package app.attachments

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Display a toast for a particular [data]; an action label of "Error" shows it in the error style.
 *
 * @param data It contains data for toast.
 */
@Composable
fun ResultToast(data: SnackbarData) {
    val configuration = LocalConfiguration.current
    // The toast sits 40dp above the bottom in landscape and 80dp in every other orientation.
    val offsetBottom = when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> 40
        else -> 80
    }

    Row(
        modifier = Modifier
            .padding(bottom = offsetBottom.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = MaterialTheme.shapes.extraLarge
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The exact label "Error" chooses the error icon and error tint; any other label,
        // including "Success", gets the secondary style.
        Icon(
            painter = if (data.visuals.actionLabel == "Error") painterResource(id = 2131165601) else painterResource(id = 2131165596),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = if (data.visuals.actionLabel == "Error") MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.secondary
        )
        Text(
            text = data.visuals.message,
            color = MaterialTheme.colorScheme.background.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Display a [ResultToast] that displays an error.
 *
 * @param message The error message you'd like to display.
 */
suspend fun SnackbarHostState.showError(message: String): SnackbarResult {
    // The current snackbar is dismissed first, so a new message replaces it instead of waiting in
    // the queue.
    currentSnackbarData?.dismiss()
    // The "Error" label is what ResultToast checks to pick the error style.
    return showSnackbar(message = message, actionLabel = "Error", duration = SnackbarDuration.Short)
}

/**
 * Display a [ResultToast] that displays a success.
 *
 * @param message The success message you'd like to display.
 */
suspend fun SnackbarHostState.showSuccess(message: String): SnackbarResult {
    currentSnackbarData?.dismiss()
    // Any label other than "Error" gives the success style in ResultToast.
    return showSnackbar(message = message, actionLabel = "Success", duration = SnackbarDuration.Short)
}
