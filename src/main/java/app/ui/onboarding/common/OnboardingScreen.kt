package app.ui.onboarding.common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The frame of an onboarding step: its header (title and subtitle) above the step's own content.
 */
@Composable
fun OnboardingScreen(
    modifier: Modifier?,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    Column(modifier = modifier ?: Modifier) {
        topContent()
        bottomContent()
    }
}
