/*
 * Renders a chat channel as a composable lambda: each call reads the preset messages and emojis
 * from uiState and passes them, with the constructor's navigation controller, channel id, chat
 * client and close callback, to CustomChannelScreen, along with an attach-file callback built from
 * navController.
 */
package app.chat4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.cancelreason.NavControllerAction
import driverdetails.DriverDetailsInfoModel
import n2.L_2

class ChatContentLambda(
    val navController: L_2,
    val channelId: String,
    val chatClient: DriverDetailsInfoModel,
    val onClose: () -> Unit,
    val uiState: State<SendbirdChatViewState>,
) : (String, Composer, Int) -> Unit {
    override fun invoke(
        s: String,
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed = 0x10 masks to 0x10, so composer.t() decides whether composer.w()
        // replaces the screen; changed = 0x11 masks to 0x11, so the screen is built.
        if ((changed and 0x11) == 0x10 && composer.t()) {
            composer.w()
        } else {
            val presetMessages = uiState.value.presetMessages
            val emojis = uiState.value.emojis
            composer.K(1575064847)
            val navController = this.navController
            val changedNav = composer.m(navController)
            var navAction = composer.h()
            // A new NavControllerAction is made only when composer.m reports navController as
            // changed or the stored value is still Composer.Empty.
            if (changedNav || navAction == Composer.Empty) {
                navAction = NavControllerAction(navController, 3)
                composer.C(navAction)
            }
            val onAttachFileClicked = navAction as () -> Unit
            composer.B()
            CustomChannelScreen(
                navController,
                channelId,
                presetMessages,
                chatClient,
                emojis,
                onClose,
                onAttachFileClicked
            )
        }
    }
}
