@file:JvmName("OnboardingPermissionsScreenKt")

package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.R
import kotlinx.coroutines.launch

/**
 * Onboarding's permissions step (the functions its restart lambdas name): the notification
 * rationale on Android 13 and later, then the location one; each button asks for its permission
 * through the view model's permission events.
 */
internal fun OnboardingPermissionsScreen(viewModel: OnboardingPermissionsViewModel, composer: Composer, changed: Int) {
    val comp = composer.q(-1620439104)
    val state by viewModel.uiState.collectAsState()
    OnboardingContent(
        !state.shouldFinish,
        state.screenType,
        { viewModel.viewModelScope.launch { EnableNotificationPermissionsAction(viewModel)() } },
        { viewModel.viewModelScope.launch { EnableLocationPermissionAction(viewModel)() } },
        comp,
        0
    )
    comp.W()?.d = { c: Composer, _: Int -> OnboardingPermissionsScreen(viewModel, c, changed or 1) }
}

/** The logo above the step's rationale, which is shown while no request waits for its answer ([enabled]). */
fun OnboardingContent(enabled: Boolean, screenType: PermissionType, onEnableNotifications: () -> Unit, onEnableLocation: () -> Unit, composer: Composer, changed: Int) {
    val comp = composer.q(1404227327)
    Column {
        OnboardingLogo(0, comp)
        if (enabled) ScreenContent(screenType, onEnableNotifications, onEnableLocation, comp, 0)
    }
    comp.W()?.d = PermissionsContentLambda(enabled, screenType, onEnableNotifications, onEnableLocation, changed)
}

/** The rationale of the permission the step asks for now. */
fun ScreenContent(screenType: PermissionType, onEnableNotifications: () -> Unit, onEnableLocation: () -> Unit, composer: Composer, changed: Int) {
    val comp = composer.q(-292218190)
    when (screenType) {
        PermissionType.NOTIFICATION -> PermissionRationale(
            R.string.onboarding_permissions_notification_title, R.string.onboarding_permissions_notification_message,
            R.drawable.placeholder, onEnableNotifications, comp, 0
        )
        PermissionType.LOCATION -> PermissionRationale(
            R.string.onboarding_permissions_location_title, R.string.onboarding_permissions_location_message,
            R.drawable.placeholder, onEnableLocation, comp, 0
        )
    }
    comp.W()?.d = PermissionsRowLambda(screenType, onEnableNotifications, onEnableLocation, changed)
}

fun OnboardingLogo(changed: Int, composer: Composer) {
    val comp = composer.q(-1931140538)
    Image(painterResource(R.drawable.toolbar_default_evolved_logo), "Logo")
    comp.W()?.d = PermissionsSpacerLambda(changed)
}

/** A permission's title, icon and why it is asked, with the button that asks for it. */
fun PermissionRationale(titleResId: Int, messageResId: Int, iconResId: Int, action: () -> Unit, composer: Composer, changed: Int) {
    val comp = composer.q(-716389741)
    Text(stringResource(titleResId))
    Image(painterResource(iconResId), null)
    Text(stringResource(messageResId))
    Button(onClick = action, modifier = Modifier.testTag("OnboardingPermissionsEnableButton")) {
        Text(stringResource(R.string.onboarding_permissions_enable))
    }
    comp.W()?.d = PermissionsTextLambda(titleResId, messageResId, iconResId, action, changed)
}
