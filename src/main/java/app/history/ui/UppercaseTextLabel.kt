/*
 * Supplies a localized string by resource id and upper-cases it with locale-independent rules.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import resources.StringResources

internal val UppercaseTextLabel: @Composable () -> String = { StringResources.getString(2131952022).uppercase() }
