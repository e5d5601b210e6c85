/*
 * Builds one card row inside a Composer function: an outer row holds an inner row and an action
 * button, and the inner row holds the icon, a masked card number and an optional badge. Both rows
 * are opened with the same sequence of composer calls and share nodeFactory, setPolicy, setLocals
 * and setKeyHash, so only their policies, locals, key hashes and content modifiers differ.
 * isDisabled changes two things, the value given to P.b_2.a for the text and the flag passed to
 * s1_2.a. selectedState is reached only through the click lambda.
 */
package app.ui.lambdas2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import E.b0_2
import E.f0_2
import Fk.E0_2
import Jj.a_2
import Jj.c_2
import R.n4_2
import R.s1_2
import Rj.S1_2
import Z.h1_2

class MaskedCardRow(
    val isDisabled: Boolean,
    val selectedState: MutableState<Boolean>,
    val iconRes: Int,
    val brand: String,
    val last4: String,
    val trailingBadge: a_2.c_2?
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            // companion is the base that every modifier in this body starts from, including those
            // for the icon, the text and the button.
            val companion = Modifier.a_2.b
            val modifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.foundation.layout.g_2.g(
                        androidx.compose.foundation.layout.g_2.d(companion, 1.0f),
                        56f, 0.0f, 2
                    ),
                    0.0f, 12f, 1
                ),
                16f, 0.0f, 0.0f, 0.0f, 14
            )
            // spacing feeds both the outer row's extra modifier and the inner row's arrangement,
            // so changing it changes both values together.
            val spacing = 8f
            val rowModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
            val verticalAlignment = Alignment.a_2.k
            val horizontalArrangement = E.d_2.g

            // Outer row: icon, masked number and badge on the left, action button on the right
            composer.f(693286680)
            val rowPolicy = b0_2.a(horizontalArrangement, verticalAlignment, composer, 54)
            composer.f(-1323940314)
            val keyHash = composer.E()
            val locals = composer.z()
            val nodeFactory = L0.g_2.a_2.b_6
            val rowContent = J0.D_2.b(rowModifier)
            if (composer.u() == null) {
                Z.j_2.g()
            }
            composer.s()
            // composer.n() selects between composer.g(nodeFactory) and composer.A(), and the same
            // test also forces the key-hash update below.
            if (composer.n()) {
                composer.g(nodeFactory)
            } else {
                composer.A()
            }
            val setPolicy = L0.g_2.a_2.f_4
            M0.O_2.d(composer, rowPolicy, setPolicy)
            val setLocals = L0.g_2.a_2.e_4
            M0.O_2.d(composer, locals, setLocals)
            val setKeyHash = L0.g_2.a_2.i
            // setKeyHash is applied when composer.n() is true or when composer.h() no longer
            // equals keyHash, so an unchanged hash on a later pass leaves it alone.
            if (composer.n() || composer.h() != keyHash) {
                x.S_2.a(keyHash, composer, keyHash, setKeyHash)
            }
            nh.b_2.a(0, rowContent, h1_2(composer), composer, 2058660585)
            val rowScope = f0_2.a
            val innerArrangement = E.d_2.g(spacing)
            // Passes 1.0f and true to rowScope.a, while the text below passes 1.0f and false.
            val innerModifier = rowScope.a(companion, 1.0f, true)

            // Inner row holding the icon, the masked number and the optional badge
            composer.f(693286680)
            val innerPolicy = b0_2.a(innerArrangement, verticalAlignment, composer, 54)
            composer.f(-1323940314)
            val innerKeyHash = composer.E()
            val innerLocals = composer.z()
            val innerContent = J0.D_2.b(innerModifier)
            if (composer.u() == null) {
                Z.j_2.g()
            }
            composer.s()
            if (composer.n()) {
                composer.g(nodeFactory)
            } else {
                composer.A()
            }
            M0.O_2.d(composer, innerPolicy, setPolicy)
            M0.O_2.d(composer, innerLocals, setLocals)
            if (composer.n() || composer.h() != innerKeyHash) {
                x.S_2.a(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            nh.b_2.a(0, innerContent, h1_2(composer), composer, 2058660585)
            val painter = Q0.e_2.a(iconRes, composer, 0)
            val iconSize = 24f
            z.Y_2.a(
                painter, null, androidx.compose.foundation.layout.g_2.m(companion, iconSize), null, null, 0.0f, null,
                composer, 432, 120
            )
            // Four bullet characters sit between the two parts: brand "Brand" with last4 "1234"
            // gives "Brand •••• 1234". Neither part is trimmed or checked for length.
            val text = "$brand \u2022\u2022\u2022\u2022 $last4"
            val textColor = composer.e(rk.s_2.b).d
            // The value given to P.b_2.a is 0.5f while isDisabled is true and 1.0f otherwise.
            n4_2.b(
                text, rowScope.a(P.b_2.a(companion, if (isDisabled) 0.5f else 1.0f), 1.0f, false), textColor, 0L,
                null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, null, composer, 0, 48, 129016
            )

            composer.K(-889438533)
            // Copying the property into a local lets one null check cover both badge.a and
            // badge.b. With no badge, nothing is emitted between composer.K and composer.B.
            val badge = trailingBadge
            if (badge != null) {
                S1_2.b(badge.a, null, badge.b, false, composer, 0, 10)
            }
            composer.B()
            // These four calls must keep their count and order. They come after everything opened
            // for the inner row, and the button that follows belongs to the outer row.
            composer.H()
            composer.I()
            composer.H()
            composer.H()

            val enabled = !isDisabled
            val buttonModifier = androidx.compose.foundation.layout.g_2.m(companion, iconSize)
            composer.K(-224368939)
            // A new E0_2 is built and stored with composer.C only when composer.J reports a
            // changed selectedState or when nothing has been stored yet, meaning composer.h()
            // equals Composer.a_2.a. Otherwise the stored lambda is reused.
            val stateChanged = composer.J(selectedState)
            var onClick = composer.h()
            if (stateChanged || onClick == Composer.a_2.a) {
                onClick = E0_2(selectedState, 1)
                composer.C(onClick)
            }
            val onClickAction = onClick as Function0<Unit>
            composer.B()
            // The button modifier uses the same 24f as the icon, so the two stay the same size.
            s1_2.a(onClickAction, buttonModifier, enabled, null, c_2.a_5, composer, 24624, 8)
            // L4.a_2.c comes last, after the button has been emitted.
            L4.a_2.c(composer)
        }
    }
}
