/*
 * Builds a Sendbird chat channel screen and a dialog that hosts channel navigation.
 * CustomChannelScreen creates a view model from settings derived from the channel URL. It fills a
 * remembered participant list from a user lookup. It then wraps the channel composable in a theme
 * built from the primary colour and createChatTypography, passing a top bar, a single-action
 * message menu and the message content. ChannelDialog asks a ChatViewModel for the channel and its
 * members, then builds a navigation host whose graph receives the observed channel state.
 */
@file:JvmName("ChatScreenKt")

package app.chat4

import W.I_2
import W.v2_2
import Z.C1_2
import Z.V_2
import Z0.D_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import chat.sendbird.ChannelUser
import chat.sendbird.SendbirdChannelUserInfo
import components.ChannelTopBar
import contracts.ContractCallback
import dialogs.DialogStateCallback
import driverdetails.DriverDetailsInfoModel
import n2.L_2
import app.chat5.d0_2
import app.chat5.g0_2
import app.chat5.p2_2
import app.chat5.MessageMenu
import app.message.MessageItem
import app.ui.ComposeLambdas
import app.ui.content.MessageMenuDialogContract
import domain.SendbirdPresetMessage
import app.result.Result
import theme.appFontFamily
import app.theme.ColorConstants.primaryColor
import theme.topBarHeight

/**
 * Sendbird channel screen shown with the app's top bar, colours and typography.
 */
@Composable
fun CustomChannelScreen(
    navController: L_2,
    channelUrl: String,
    chatItems: List<SendbirdPresetMessage>,
    channelInfo: DriverDetailsInfoModel?,
    messages: Map<String, String>,
    onClose: () -> Unit,
    onBack: () -> Unit
) {
    // The settings come only from channelUrl and are captured by the factory below.
    val channelSettings = g0_2(channelUrl)

    // viewModel() runs this factory only when no instance exists yet for the current owner, so a
    // different channelUrl on a later composition reuses the first view model.
    val channelViewModel: d0_2 = viewModel(
        factory = viewModelFactory {
            initializer { d0_2(channelSettings) }
        }
    )
    // The typing members' names are read from the view model's observed state, so each change
    // recomposes the screen and rebuilds the input content with the current names.
    val messageIds = R.q_2.d(channelViewModel.m).value.a().g().map { it.c() }

    // remember keeps one holder across recompositions; it starts empty, so the message rows see no
    // participants until a lookup succeeds.
    val channelParticipants = remember { R.q_2.i(emptyList<ChannelUser>(), C1_2.a) }

    // Loads the channel's users once the channel has been entered
    V_2.d(true) {
        // A false value returns early, and an Error result is ignored, so the list keeps whatever
        // it last held.
        channelViewModel.E.i.c { hasEntered: Boolean ->
            if (!hasEntered) return@c
            when (val result = SendbirdChannelUserInfo.getSendbirdChannelUsers(channelUrl)) {
                is Result.Error -> {}
                is Result.Success -> channelParticipants.value = result.data
            }
        }
    }

    // Calls onBack when the screen leaves the composition
    V_2.b(true) { DisposableCallback(onBack) }

    val dialogState = p2_2.b()
    val primary = primaryColor()
    val localColors = R.p0_2.a_5.current

    // The background comes from the local colour set, while the primary colour and the typography
    // are the app's own.
    Bo.h_2.a(
        I_2.e(primary = primary, background = localColors.b()),
        I_2.b(primary = primaryColor()),
        typography = createChatTypography()
    ) {
        oh.e_2.a(
            navController,
            channelUrl,
            Modifier,
            dialogState = dialogState,
            viewModel = channelViewModel,
            topBar = { _ ->
                ChannelTopBar(
                    androidx.compose.foundation.layout.f_2.f(Modifier, topBarHeight),
                    channelInfo?.title,
                    channelInfo?.subtitle,
                    onClose
                )
            },
            loadingContent = ComposeLambdas.loadingContent,
            emptyContent = ComposeLambdas.emptyContent,
            messageMenuDialog = { message: MessageItem, dialogContract: MessageMenuDialogContract ->
                MessageMenu(
                    message,
                    dialogContract,
                    menuItemsFactory = { _: MessageItem, contract: MessageMenuDialogContract ->
                        buildList {
                            // The list always holds exactly this one action, whatever message was
                            // pressed, because the menu factory ignores its message parameter.
                            add(
                                ChannelActionButton(
                                    Dm.a_2.f(2131952836),
                                    Q0.e_2.a(2131165501),
                                    primaryColor(),
                                    ContractCallback(contract, 4)
                                )
                            )
                        }
                    },
                    onDismiss = DialogStateCallback(dialogState, 3)
                )
            },
            messageListContent = ChatMessageRow(messages, channelParticipants),
            messageContent = ChatScreenContent(ArrayList(messageIds), chatItems, channelViewModel)
        )
    }
}

/**
 * The default viewModel() supplies a ChatViewModel scoped to the current owner. The getChannel
 * block is keyed on a constant, while the getMembers block is keyed on channelUrl.
 */
@Composable
fun ChannelDialog(
    title: String,
    channelUrl: String,
    channelInfo: DriverDetailsInfoModel?,
    onDismiss: () -> Unit,
    channelViewModel: ChatViewModel = viewModel()
) {
    // This observed state is handed to the navigation graph builder rather than read here, so
    // changes reach the graph's screens.
    val state = R.q_2.d(channelViewModel.channel)

    V_2.d(true) {
        channelViewModel.getChannel()
    }

    V_2.d(channelUrl) {
        channelViewModel.getMembers(channelUrl)
    }

    val navController = Db.k.e()
    // Every optional argument is passed as null, so only the controller and the graph builder are
    // supplied.
    p2.x_2.a(
        navController,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        ChannelNavGraphBuilder(navController, channelUrl, channelInfo, onDismiss, state)
    )
}

/**
 * Typography whose text styles all use the app font family; one style also gets a 16sp size and its own weight.
 */
@Composable
fun createChatTypography(): v2_2 {
    val fontFamily = appFontFamily
    // The fifteen styles are passed positionally, so their order must match v2_2's parameters.
    // Only the twelfth, built from Y.v_2.c, also changes size to 16sp and weight.
    return v2_2(
        Y.v_2.d.copy(fontFamily = fontFamily),
        Y.v_2.e.copy(fontFamily = fontFamily),
        Y.v_2.f.copy(fontFamily = fontFamily),
        Y.v_2.g.copy(fontFamily = fontFamily),
        Y.v_2.h.copy(fontFamily = fontFamily),
        Y.v_2.i.copy(fontFamily = fontFamily),
        Y.v_2.m.copy(fontFamily = fontFamily),
        Y.v_2.n.copy(fontFamily = fontFamily),
        Y.v_2.o.copy(fontFamily = fontFamily),
        Y.v_2.a.copy(fontFamily = fontFamily),
        Y.v_2.b.copy(fontFamily = fontFamily),
        Y.v_2.c.copy(fontSize = g1.m_2(Jm.z_2.j(16)), fontWeight = D_2.q, fontFamily = fontFamily),
        Y.v_2.j.copy(fontFamily = fontFamily),
        Y.v_2.k.copy(fontFamily = fontFamily),
        Y.v_2.l.copy(fontFamily = fontFamily)
    )
}
