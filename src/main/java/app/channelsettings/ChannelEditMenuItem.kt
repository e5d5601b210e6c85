package app.channelsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * One clickable entry of the channel settings menu, labelled with the string resource [titleRes],
 * in the compiled form its callers use (`ChannelSettingsContentWrapper`, the settings' clickable
 * item lambda, which hands on an item's label and click). Written from those callers.
 */
fun ChannelEditMenuItem(titleRes: Int, changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit) {
    Row(modifier = (modifier ?: Modifier).clickable(onClick = onClick)) {
        Text(text = stringResource(titleRes))
    }
}
