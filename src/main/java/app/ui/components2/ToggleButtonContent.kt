/*
 * Renders a chip as one of two buttons, chosen by emailAuthStyle.iconOnly. Icon-only chips wrap
 * IconOnlyContent through h0.b_2.c and pass it with onClick to R.s1_2.a. Other chips go to
 * R.h0_2.a with a Dimens.Dimen48Fourth modifier and zero content padding. That call also gets a
 * value from R.b0_2.b shaped by myAuthModel, a value from R.b0_2.a and ButtonIconContent as the
 * content.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.model.ChipModel
import app.theme.Dimens

class ToggleButtonContent(
    val myEmailAuthStyle: ChipModel,
    val myAuthModel: Boolean,
    val myConfirmButtonDisabled: Boolean,
    val splashConfig: t0.f1_2,
    val cogniCompletionEnabled: Float,
    val analytics: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 3) == 2 && p1.t()) {
            p1.w()
            return
        }
        val emailAuthStyle = myEmailAuthStyle
        if (emailAuthStyle.iconOnly) {
            p1.K(1160387016)
            val lambda = h0.b_2.c(1897523244,
                    IconOnlyContent(
                            emailAuthStyle,
                            cogniCompletionEnabled),
                    p1)
            R.s1_2.a(emailAuthStyle.onClick,
                    null,
                    false,
                    null,
                    lambda,
                    p1, 24576, 14)
            p1.B()
        } else {
            p1.K(1160675719)
            var defaultElevation = 0f
            val contentPadding = E.U_2(defaultElevation, defaultElevation, defaultElevation, defaultElevation)
            // These two ints are left unassigned here, so Kotlin requires both branches below to
            // set them before R.b0_2.b reads them.
            val viewStyle: Int
            val viewSettings: Int
            // R.b0_2.b gets 0 as its first argument in both branches, and contentPadding is all
            // zeros. Only the trailing ints differ: 0 and 31 when myAuthModel is true, 6 and 30
            // otherwise.
            if (myAuthModel) {
                p1.K(-1209479205)
                viewStyle = 0
                viewSettings = 31
                defaultElevation = 0.0f
            } else {
                p1.K(-1209478177)
                viewStyle = 6
                viewSettings = 30
            }
            val restoreEvent = R.b0_2.b(defaultElevation,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    p1,
                    viewStyle, viewSettings)
            p1.B()

            val a2BorderMissinfWarning = androidx.compose.foundation.layout.g_2.m(Modifier, Dimens.Dimen48Fourth)
            p1.K(-1209472220)
            // When myConfirmButtonDisabled is true the value is t0.Y_2.i. Otherwise it is j() on
            // the R.o0_2 read through p1.e(R.p0_2.a_5).
            val id = if (myConfirmButtonDisabled) {
                t0.Y_2.i
            } else {
                p1.K(-442445211)
                val bindErrorAttr = p1.e(R.p0_2.a_5) as R.o0_2
                p1.B()
                bindErrorAttr.j()
            }
            p1.B()
            val checkedData2 = R.b0_2.a(id, 0L, 0L, p1, 0, 14)
            // ButtonIconContent receives analytics as its tint switch and cogniCompletionEnabled
            // as its dp padding, not this class's myAuthModel or myConfirmButtonDisabled.
            val lambda2 = h0.b_2.c(475929097,
                    ButtonIconContent(
                            emailAuthStyle,
                            analytics,
                            cogniCompletionEnabled),
                    p1)
            R.h0_2.a(emailAuthStyle.onClick, a2BorderMissinfWarning, false, null,
                    restoreEvent,
                    splashConfig,
                    null,
                    checkedData2,
                    contentPadding,
                    lambda2, p1, 905969712, 76)
            p1.B()
        }
    }
}
