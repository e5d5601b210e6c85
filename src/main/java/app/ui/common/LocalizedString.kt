package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string resource in the current configuration's language.
 */
@Composable
fun localizedString(id: Int): String = stringResource(id)

/**
 * The text as a screen shows it.
 */
fun String.toDisplayText(): String = this
