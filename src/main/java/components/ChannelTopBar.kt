package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R

/** The chat's top bar: its title and subtitle (the driver and the car), and a close button. */
@Composable
fun ChannelTopBar(modifier: Modifier, title: String?, subtitle: String?, onClose: () -> Unit) {
    Row(modifier) {
        Column(Modifier.weight(1f)) {
            title?.let { Text(it) }
            subtitle?.let { Text(it) }
        }
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}
