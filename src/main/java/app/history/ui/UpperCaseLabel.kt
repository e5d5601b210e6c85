/*
 * Exposes a composable lambda returning one string resource in upper case.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val UpperCaseLabel = @Composable {
    stringResource(2131952239).uppercase()
}
