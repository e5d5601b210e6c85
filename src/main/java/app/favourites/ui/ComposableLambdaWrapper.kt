/*
 * Wraps composable content in a fresh composable lambda, and builds one that shows text in the
 * theme's body typography.
 */
package app.favourites.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme

fun wrappedContent(content: @Composable () -> Unit): @Composable () -> Unit = {
    content()
}

fun labelText(text: String): @Composable () -> Unit = {
    Text(text = text, style = AppTheme.typography.body)
}
