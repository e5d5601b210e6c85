/*
 * Supplies a localized string from StringResources by its numeric resource id.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import resources.StringResources

internal val ErrorLabelTwo: @Composable () -> String = { StringResources.getString(2131952023) }
