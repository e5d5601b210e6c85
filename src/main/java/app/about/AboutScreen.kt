/*
 * Draws the About screen as a vertical stack: a toolbar whose close icon invokes onDismiss, a
 * fixed-height gap, then AboutContent. AboutScreen reads only appVersion from its AboutScreenState
 * and passes the two link callbacks through unchanged, so the screen holds no state of its own and
 * every tap is reported to the caller. AboutContent lists the privacy policy and terms rows,
 * separated by dividers, and places the version text below them.
 */
package app.about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.booking.domain.BookingLayout
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.AppTheme
import app.theme.TypographyPresets
import app.ui.components2.Toolbar
import app.ui.common.localizedString
import app.ui.common.toDisplayText

@Composable
fun AboutScreen(
    state: AboutScreenState,
    onPrivacyPolicyClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Status and navigation bar insets are padded once here, so nested content never sits under
    // the system bars.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            ToolbarModel(
                title = localizedString(R.string.about_title).toDisplayText(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.close_dismiss_icon,
                    contentDescription = localizedString(R.string.close_dismiss),
                    onClick = onDismiss,
                ),
            ),
            0f, 0f, 0f, currentComposer, 0, 14,
        )

        // Fixed gap of Dimens.Dimen32Fourth between the toolbar and the first divider.
        BookingLayout(modifier = Modifier.height(Dimens.Dimen32Fourth))

        AboutContent(
            appVersion = state.appVersion,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
            onTermsAndConditionsClick = onTermsAndConditionsClick,
        )
    }
}

@Composable
fun AboutContent(
    appVersion: String,
    onPrivacyPolicyClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight lets this inner column take the remaining height, which the weighted spacer
        // below relies on to push the version to the bottom.
        Column(modifier = Modifier.weight(1f)) {
            Divider(color = AppTheme.separatorColors.primary)

            BookingLayout(modifier = Modifier.height(Dimens.SectionSpacing))

            // clickable comes before padding, so the whole padded row, not just the text glyphs,
            // responds to taps; swapping the order would shrink the touch target.
            Text(
                modifier = Modifier
                    .clickable { onPrivacyPolicyClick() }
                    .padding(Dimens.Dimen16)
                    .fillMaxWidth(),
                text = localizedString(R.string.about_privacy_policy).toDisplayText(),
                color = AppTheme.colors.text,
                style = TypographyPresets.compactTypography.heading4,
            )

            // Indented by Dimen16 on both sides so the separator lines up with the text inset of
            // the rows.
            Divider(modifier = Modifier.padding(horizontal = Dimens.Dimen16))

            Text(
                modifier = Modifier
                    .clickable { onTermsAndConditionsClick() }
                    .padding(Dimens.Dimen16)
                    .fillMaxWidth(),
                text = localizedString(R.string.about_termsAndConditions).toDisplayText(),
                color = AppTheme.colors.text,
                style = TypographyPresets.compactTypography.heading4,
            )

            // Pushes the version label to the bottom of the screen
            BookingLayout(modifier = Modifier.weight(1f))

            // Full width plus centred alignment keeps the version horizontally centred; the text
            // is empty while the state still holds its default.
            Text(
                modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.Dimen16),
                text = appVersion,
                color = AppTheme.colors.text,
                textAlign = TextAlign.Center,
                style = TypographyPresets.defaultTypography.caption1,
            )
        }
    }
}
