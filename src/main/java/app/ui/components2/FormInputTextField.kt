package app.ui.components2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The pieces a form's sections are laid out with. */
object FormInputSectionLayout {
    /** The gap between two fields of a form. */
    @Composable
    fun spacer(modifier: Modifier) = Spacer(modifier)
}
