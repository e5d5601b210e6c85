/*
 * Draws the body of a form dialog: an outer column holding a title, an input box with
 * MultipartUtils.ChatTextField, and a row of two coloredTextButton calls. FormSurface builds this
 * object and passes it to Kc.X_2.c as content. Each of the three layout levels is set up by the
 * same run of composer calls, and the column and row are unwound together at the end of invoke.
 * The packed flags field is split by shifts and masks into a changed-bits argument for each child.
 * Both button click lambdas are kept in composer slots and rebuilt only when a callback changes.
 */
package app.attachments

import W.p2_2
import W.v2_2
import W.w2_2
import Z.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import textfield.MultipartUtils

class FormContent(
    @JvmField val title: String,
    @JvmField val flags: Int,
    @JvmField val label: String,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val hint: String,
    @JvmField val primaryText: String,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val secondaryText: String,
    @JvmField val onSecondaryClick: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Infix and binds tighter than ==, so this tests (changed and 0xb) == 2. When that holds
        // and composer.t() is true, composer.w() runs and nothing below is emitted; changed = 2
        // qualifies, while changed = 3 never does.
        if (changed and 0xb == 2 && composer.t()) {
            composer.w()
            return
        }

        // Outer column
        val m = androidx.compose.foundation.layout.g_2.q(Modifier.a_2.b, 280f)
        composer.f(-483455358)
        val columnPolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composer, 0)
        composer.f(-1323940314)
        val density = composer.E()
        val local = composer.z()
        // The same composable is reused for the box and the row whenever their composer.n() check
        // is true.
        val composable = L0.g_2.a_2.b_6
        val materialized = J0.D_2.b(m)

        if (composer.u() == null) Z.j_2.g()
        composer.s()
        if (composer.n()) {
            composer.g(composable)
        } else {
            composer.A()
        }
        M0.O_2.d(composer, columnPolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(composer, local, L0.g_2.a_2.e_4)
        // The value read from composer.E() is passed to x.S_2.a only when composer.n() is true or
        // that value differs from composer.h(); the box and row repeat this check with their own
        // reads.
        if (composer.n() || composer.h() != density) {
            x.S_2.a(density, composer, density, L0.g_2.a_2.i)
        }
        nh.b_2.a(0, materialized, h1_2(composer), composer, 2058660585)

        // Title
        val titleModifier = androidx.compose.foundation.layout.f_2.g(Modifier.a_2.b, 24.0f, 20f)
        val typography = composer.e(w2_2.a_5) as v2_2
        val colorScheme = composer.e(W.I_2.a_5) as W.H_2
        val changedFlags = flags
        // flags shr 9 and 0xe keeps bits 10 to 12 of flags; for example, flags = 0x600 gives 3 and
        // 0xe = 2.
        p2_2.b(
            title, titleModifier, colorScheme.o, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
            typography.e, composer, changedFlags shr 9 and 0xe, 3120, 55288,
        )

        // Input box
        val m2 = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.foundation.layout.f_2.j(Modifier.a_2.b, 24.0f, 0.0f, 24.0f, 24.0f, 2), 1.0f,
        )
        composer.f(733328855)
        val measure = E.j_2.f(Alignment.a_2.a, false, composer, 0)
        composer.f(-1323940314)
        val localDensity = composer.E()
        val localLayoutDirection = composer.z()
        val materialized4 = J0.D_2.b(m2)

        if (composer.u() == null) Z.j_2.g()
        composer.s()
        if (composer.n()) {
            composer.g(composable)
        } else {
            composer.A()
        }
        M0.O_2.d(composer, measure, L0.g_2.a_2.f_4)
        M0.O_2.d(composer, localLayoutDirection, L0.g_2.a_2.e_4)
        if (composer.n() || composer.h() != localDensity) {
            x.S_2.a(localDensity, composer, localDensity, L0.g_2.a_2.i)
        }
        nh.b_2.a(0, materialized4, h1_2(composer), composer, 2058660585)
        // Flags bits 1 to 6 stay in place, bits 13 to 15 move down to 7 to 9, and 3072 is always
        // added; for example, flags = 0x2000 gives 128 or 3072 = 3200.
        MultipartUtils.ChatTextField(
            label, onValueChange, hint, androidx.compose.foundation.layout.g_2.d(Modifier.a_2.b, 1.0f), false, 0,
            composer, 3072 or (changedFlags and 14) or (changedFlags and 112) or (changedFlags shr 6 and 896),
        )
        // The box's setup is followed only by this call, while the column and row are followed by
        // the trailing composer calls; the text field is the box's single child.
        L4.a_2.c(composer)

        // Button row
        val rowPadding = androidx.compose.foundation.layout.f_2.j(Modifier.a_2.b, 12.0f, 0.0f, 12.0f, 12.0f, 2)
        val m3 = androidx.compose.foundation.layout.g_2.d(rowPadding, 1.0f)
        composer.f(693286680)
        val measurePolicy = E.b0_2.a(E.d_2.b, Alignment.a_2.j, composer, 6)
        composer.f(-1323940314)
        val rowHash = composer.E()
        val rowLocals = composer.z()
        val rowContent = J0.D_2.b(m3)

        if (composer.u() == null) Z.j_2.g()
        composer.s()
        if (composer.n()) {
            composer.g(composable)
        } else {
            composer.A()
        }
        M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(composer, rowLocals, L0.g_2.a_2.e_4)
        if (composer.n() || composer.h() != rowHash) {
            x.S_2.a(rowHash, composer, rowHash, L0.g_2.a_2.i)
        }
        nh.b_2.a(0, rowContent, h1_2(composer), composer, 2058660585)

        // Remembered click handlers, recreated when the callbacks change
        composer.f(511388516)
        // Kotlin's or on Booleans does not short-circuit, so composer.J sees both onPrimaryClick
        // and onCancel on every pass. primary is true if either call returns true.
        val primary = composer.J(onPrimaryClick) or composer.J(onCancel)
        var primaryClick = composer.h()
        val local2 = Composer.a_2.a
        // The value from composer.h() is reused only when neither callback changed and it is not
        // the very object Composer.a_2.a. Otherwise a new ButtonSupport wrapping both callbacks is
        // built and given to composer.C.
        primaryClick = if (!primary && primaryClick !== local2) primaryClick else {
            ButtonSupport(onPrimaryClick, onCancel).also { composer.C(it) }
        }
        composer.H()
        // flags shr 21 and 14 takes bits 22 to 24; for example, flags = 0x400000 gives 2.
        coloredTextButton(
            primaryText, primaryClick as () -> Unit, Modifier, false, 0L, composer, changedFlags shr 21 and 14, 28,
        )
        composer.f(511388516)
        // This is the primary button's caching written as a positive test: a new SecondarySupport
        // is stored when either callback changed or the slot holds Composer.a_2.a.
        val secondary = composer.J(onSecondaryClick) or composer.J(onCancel)
        var secondaryClick = composer.h()
        if (secondary || secondaryClick === local2) {
            secondaryClick = SecondarySupport(onSecondaryClick, onCancel).also { composer.C(it) }
        }
        composer.H()
        // flags shr 15 and 14 takes bits 16 to 18; for example, flags = 0x20000 gives 4.
        coloredTextButton(
            secondaryText, secondaryClick as () -> Unit, Modifier, false, 0L, composer, changedFlags shr 15 and 14, 28,
        )

        // The pattern H, I, H, H appears twice, mirroring in reverse the row's four opening steps
        // and then the column's four. Keep this count and order in step with those openers when
        // adding or removing a layout level.
        composer.H()
        composer.I()
        composer.H()
        composer.H()
        composer.H()
        composer.I()
        composer.H()
        composer.H()
    }
}
