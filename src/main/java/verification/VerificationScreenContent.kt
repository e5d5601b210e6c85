/*
 * Draws the verification screen body from a ChannelManager state and two click callbacks. In one
 * pass it draws a title, a subtitle that includes state.recipient, the OTP field bound to
 * otpInput, the resend button, an error section and the close button, in that order. The error
 * section gets VerificationErrorContent built from the same state, along with a boolean telling
 * whether errorMessage is non-null. The whole body can be skipped, depending on the adjusted
 * intValue and composer.t().
 */
package verification

import E.v_2
import R.A1_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.j_2
import composables.OtpField
import composables.OtpInputState
import r0.B_2
import app.theme.AppTheme
import theme.LocalAppTheme

class VerificationScreenContent(
    val state: ChannelManager,
    val otpInput: OtpInputState,
    val textStyle: B_2,
    val onResendClick: Function0<Unit>,
    val onCloseClick: Function0<Unit>
) : Function3<v_2, Composer, Int, Unit> {

    override fun invoke(
        scope: v_2,
        composer: Composer,
        intValue: Int
    ) {
        // Adds the "changed" bits for the scope when the caller did not provide them.
        val i: Int =
            if ((intValue and 6) == 0) intValue or (if (composer.J(scope)) 4 else 2)
            else intValue

        // With i = 18, i and 19 gives 18, so if composer.t() also returns true, only composer.w()
        // runs and nothing below is drawn; with i = 20, i and 19 gives 16, so everything is drawn.
        if ((i and 19) == 18 && composer.t()) {
            composer.w()
        } else {
            val title = Dm.a_2.f(
                SendbirdChatCKResources.R.string.sb_text_verification_send_otp_title,
                composer
            )
            val titleModifier = f_2.h(
                j_2.a(Modifier.a_2.b, "verification_title"),
                0f,
                4f,
                1
            )
            val titleStyle = A1_2.b(composer).b
            // The title and subtitle calls take the same arguments except for the text, the
            // modifier, the color from A1_2.a(composer) (e versus f) and the style (b versus i).
            R.n4_2.b(
                title,
                titleModifier,
                A1_2.a(composer).e(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                f1.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                48,
                0,
                65016
            )

            // state.recipient is the only format argument, passed in a one-element array.
            val subtitle = Dm.a_2.g(
                SendbirdChatCKResources.R.string.sb_text_verification_send_otp_content,
                arrayOf<Any?>(state.recipient),
                composer
            )
            val subtitleModifier = f_2.j(
                g_2.d(
                    j_2.a(Modifier.a_2.b, "verification_subtitle"),
                    1f
                ),
                0f,
                4f,
                0f,
                20f,
                5
            )
            val subtitleStyle = A1_2.b(composer).i
            R.n4_2.b(
                subtitle,
                subtitleModifier,
                A1_2.a(composer).f(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                f1.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleStyle,
                composer,
                48,
                0,
                65016
            )

            // isLoading is read once: the OTP field gets its negation as its first argument, while
            // ResendButton and CloseButton get it directly, so all three use the same value in
            // this pass.
            val loading = state.isLoading

            val otpModifier = f_2.h(
                j_2.a(Modifier.a_2.b, "verification_otp_tag"),
                0f,
                10f,
                1
            )
            val otpStyle = (composer.e(LocalAppTheme) as AppTheme).otpStyle
            OtpField(
                !loading,
                otpInput,
                otpModifier,
                null,
                null,
                0f,
                0f,
                null,
                otpStyle,
                textStyle,
                composer,
                448,
                248
            )

            ResendButton(
                state.resendState,
                loading,
                onResendClick,
                composer,
                0
            )

            // The last argument keeps only the bits of i under mask 0xe and merges them with
            // 0x180000.
            androidx.compose.animation.a_2.b(
                scope,
                state.errorMessage != null,
                null,
                null,
                null,
                null,
                h0.b_2.c(
                    -1908337665,
                    VerificationErrorContent(state),
                    composer
                ),
                composer,
                (i and 0xe) or 0x180000
            )

            // The close button gets loading and buttonState, so it follows the same loading value
            // as the resend button.
            CloseButton(
                loading,
                state.buttonState,
                onCloseClick,
                composer,
                0
            )
        }
    }
}
