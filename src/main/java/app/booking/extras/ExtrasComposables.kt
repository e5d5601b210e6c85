/*
 * Stores a composable lambda in an object, so every caller shares one instance that shows a single
 * string-resource label in a column.
 */
package app.booking.extras

import R.p0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ExtrasComposables {
    val extrasLabelLambda: @Composable () -> Unit = {
        Column {
            Text(
                text = stringResource(2131951716),
                color = p0_2.a_5.current.g,
            )
        }
    }
}
