package localization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The app's strings as the composables load them. */
object StringResources {
    @Composable
    fun load(id: Int): String = stringResource(id)
}
