/*
 * Shows a rounded panel that explains why a permission is needed: a title, a message chosen by
 * permission and filled with the app's label, and a right-aligned button that calls onDismiss. As
 * (Composer, Int) content it reads strings, context and theme values from the current composition
 * on every invoke.
 */
package app.attachments

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PermissionRationaleContent(
    private val flags: Int,
    private val modifier: Modifier,
    private val permission: String,
    private val onDismiss: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val shape = RoundedCornerShape(4.dp)
        // Clipping comes before background below, so the background is painted inside the 4dp
        // rounded corners; the other order would draw square corners.
        val modifier = this.modifier.clip(shape)
        Column(
            modifier = modifier.background(W.I_2.a_5.current.n).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(2131952665),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp).align(Alignment.Start),
                color = W.I_2.a_5.current.o.copy(alpha = 0.8f),
                style = W.w2_2.a_5.current.e
            )
            val rationaleText: String
            // Only the camera permission gets its own message; every other permission string,
            // including unknown ones, falls back to the second resource.
            val format = if (Manifest.permission.CAMERA == permission) {
                stringResource(2131952743)
            } else {
                stringResource(2131952745)
            }
            val context = LocalContext.current
            // The message takes the app's label as its only format argument.
            rationaleText = java.lang.String.format(Locale.US, format,
                context.applicationInfo.loadLabel(context.packageManager).toString())
            // Drawn at 0.5 alpha against the title's 0.8, so the message reads as secondary.
            Text(
                text = rationaleText,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp).align(Alignment.Start),
                color = W.I_2.a_5.current.o.copy(alpha = 0.5f),
                style = W.w2_2.a_5.current.l
            )
            val buttonText = stringResource(2131952722)
            // The button is aligned to the end of the column while both texts stay at the start.
            coloredTextButton(buttonText, onDismiss,
                Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
                    .align(Alignment.End), true, 0L, currentComposer, 0, 24)
        }
    }
}
