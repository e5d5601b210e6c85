/*
 * Holds two Compose slots for the pairing info screen: a paragraph of service text and a warning
 * icon. The icon's content description is the notice string, and its tint comes from the colour
 * scheme.
 */
package app.pairing.infoselection

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R

internal object PairingInfoComposables {

    val textContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.pairing_info_service_paragraph))
    }

    public val iconTextContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_warning_black),
            contentDescription = stringResource(R.string.notice),
            tint = MaterialTheme.colorScheme.e()
        )
    }
}
