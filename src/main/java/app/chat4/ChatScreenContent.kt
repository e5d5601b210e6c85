/*
 * Draws the message input area for a scaffold input state: a reaction bar in the theme's primary
 * colour, a spacer, preset-message chips when any presets exist, and the MessageInput field. Each
 * callback handed to those composables is stored through composer.C and reused on later calls
 * until the inputs it wraps are reported changed. The scaffold backs the shown text and the
 * text-change, send and clear callbacks, while chatActions backs the chip, text-change and clear
 * callbacks.
 */
package app.chat4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.booking.domain.BookingLayout
import app.chat5.SubmitButton as MessageInputHandler
import app.chat5.InputState as MessageInputState
import app.theme.PassengerTheme
import app.theme.Dimens
import app.chat.message.EmojiReactionsBar
import app.chat.message.ChipRow
import app.chat.message.MessageInput
import app.cancelreason.ChallengeActionHandler
import app.cancelreason.SectionState
import domain.SendbirdPresetMessage as PresetMessage

class ChatScreenContent(
    val chatItems: ArrayList<Any?>,
    val members: List<PresetMessage>,
    val chatActions: MessageInputHandler,
) : (MessageInputState, Composer, Int) -> Unit {
    override fun invoke(
        scaffold: MessageInputState,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // dirty starts as changed; when neither 0x2 nor 0x4 is set in changed,
        // composer.J(scaffold) adds 0x4 if true or 0x2 if false, so changed = 0 with J false gives
        // dirty = 2.
        if ((changed and 0x6) == 0) {
            dirty = dirty or if (composer.J(scaffold)) 0x4 else 0x2
        }
        // Example: changed = 0x10 with J false gives dirty = 0x12 = 18, so composer.t() decides
        // whether composer.w() replaces the whole body; changed = 0 gives 2 after masking, so the
        // body is built.
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.w()
        } else {
            val modifier = androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f)
            val arrangement = E.d_2.c
            val alignment = Alignment.a_2.m
            val measurePolicy = E.s_2.a(arrangement, alignment, composer, 0)
            val compositeKeyHash = composer.E()
            val localMap = composer.z()
            val materializedModifier = androidx.compose.ui.e_2.c(composer, modifier)
            val nodeConstructor = L0.g_2.a_2.b_6
            if (composer.u() == null) {
                Z.j_2.g()
            }
            composer.s()
            if (composer.n()) {
                composer.g(nodeConstructor)
            } else {
                composer.A()
            }
            M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
            M0.O_2.d(composer, localMap, L0.g_2.a_2.e_4)
            val setCompositeKeyHash = L0.g_2.a_2.i
            if (composer.n() || composer.h() != compositeKeyHash) {
                x.S_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            M0.O_2.d(composer, materializedModifier, L0.g_2.a_2.c_4)
            val barModifier = androidx.compose.foundation.layout.f_2.h(Modifier, Dimens.horizontalPadding, 0.0f, 2)
            composer.K(41216666)
            val colors = composer.e(PassengerTheme.shapeDefault)
            composer.B()
            val barColor = colors.primary
            EmojiReactionsBar(barModifier, chatItems as ArrayList<String>, barColor.toLong())
            BookingLayout(androidx.compose.foundation.layout.g_2.e(Modifier, Dimens.spacerHeight))
            // The group opened here is closed after the if, so it is closed whether or not the
            // chip row is drawn.
            composer.K(248860942)
            val presetMessages = members
            val chatActions = this.chatActions
            // An empty preset list draws no chips; otherwise each preset's displayText becomes one
            // chip label, in list order.
            if (!presetMessages.isEmpty()) {
                val texts = presetMessages.mapTo(ArrayList()) { it.displayText }
                composer.K(248866969)
                val changedActions = composer.m(chatActions)
                var chipAction = composer.h()
                if (changedActions || chipAction == Composer.Empty) {
                    chipAction = ChallengeActionHandler(chatActions, 5)
                    composer.C(chipAction)
                }
                val onChipClick = chipAction as (String) -> Unit
                composer.B()
                ChipRow(Modifier, texts, onChipClick)
            }
            composer.B()
            val text = scaffold.text
            composer.K(248874501)
            // stateBits keeps bits 0x2, 0x4 and 0x8 of dirty; it equals 4 when J returned true for
            // scaffold, or when changed already carried exactly that bit.
            val stateBits = dirty and 0xe
            // Kotlin's non-short-circuit or evaluates composer.m(chatActions) on every call, even
            // when stateBits already equals 4.
            val changedValue = (stateBits == 4) or composer.m(chatActions)
            var valueAction = composer.h()
            if (changedValue || valueAction == Composer.Empty) {
                valueAction = TextChangeHandler(scaffold, chatActions)
                composer.C(valueAction)
            }
            val onValueChange = valueAction as (String) -> Unit
            composer.B()
            composer.K(248880428)
            // The send callback wraps only the scaffold, so unlike its neighbours it is rebuilt on
            // scaffold changes alone and never because chatActions changed.
            val changedSend = stateBits == 4
            var sendAction = composer.h()
            if (changedSend || sendAction == Composer.Empty) {
                sendAction = SectionState(scaffold, 4)
                composer.C(sendAction)
            }
            val onSendMessage = sendAction as () -> Unit
            composer.B()
            composer.K(248882871)
            val changedClear = composer.m(chatActions) or (stateBits == 4)
            var clearAction = composer.h()
            if (changedClear || clearAction == Composer.Empty) {
                clearAction = ClearInputAction(scaffold, chatActions)
                composer.C(clearAction)
            }
            val onClearInput = clearAction as () -> Unit
            composer.B()
            MessageInput(text, onValueChange, onSendMessage, onClearInput)
            composer.I()
        }
    }
}
