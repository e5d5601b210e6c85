package app.ui.components2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R

/**
 * A single-line name field: the placeholder while empty, a clear button while it holds text, and
 * the error state when [isError]. [isLoading] marks a field whose name is still to be given.
 */
@Composable
fun FieldReservationComponent(
    text: String,
    onValueChanged: (String) -> Unit,
    placeholder: String,
    onClear: () -> Unit,
    isError: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    TextField(
        value = text,
        onValueChange = onValueChanged,
        modifier = modifier,
        placeholder = { Text(placeholder) },
        trailingIcon = if (text.isEmpty()) null else {
            { IconButton(onClick = onClear) { Icon(painterResource(R.drawable.ic_close_24), contentDescription = null) } }
        },
        isError = isError,
        singleLine = true,
    )
}
