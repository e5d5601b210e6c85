/*
 * Switches the payment picker body between a centred loading animation and the titled options
 * list, according to the loading state, and animates each switch with AnimatedContent. The
 * caller's option list, selection and callbacks pass unchanged to paymentOptionsList. This code
 * keeps no state of its own.
 */
package app.payment3

import app.R
import app.parcel.PaymentMethod2
import app.theme.Dimens
import app.theme.TypographyPresets
import app.ui.components2.LoadingAnimation
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The loading state is the animation target, so each change of state, such as Loading to Loaded
 * after a refresh, runs a transition between the old body and the new one.
 */
@Composable
fun Payment2AnimatedContent(
    options: List<PaymentMethod2>,
    selectedOption: PaymentMethod2?,
    onOptionSelected: (PaymentMethod2) -> Unit,
    onActionClick: () -> Unit,
    loadingState: LoadingState
) {
    // The lambda reads the state it is handed, not loadingState. The outgoing body therefore keeps
    // drawing its own state while it animates out.
    AnimatedContent(targetState = loadingState) { state ->
        when (state) {
            LoadingState.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingAnimation()
            }

            // Only these states show the options (a failed refetch keeps the last list); while
            // loading the list is not composed at all.
            LoadingState.Loaded, LoadingState.Error -> Column(
                modifier = Modifier
                    .padding(Dimens.Dimen16)
            ) {
                Text(
                    text = stringResource(R.string.payment_options),
                    modifier = Modifier,
                    style = TypographyPresets.largeTypography.sectionTitle
                )
                Spacer(modifier = Modifier.height(Dimens.Dimen16))
                // The list adds its own vertical scroll inside the space left below the title. A
                // long list scrolls under the title instead of pushing it away.
                paymentOptionsList(
                    options = options,
                    selectedOption = selectedOption,
                    onOptionSelected = onOptionSelected,
                    onActionClick = onActionClick
                )

            }
        }
    }
}
