/*
 * Composable body of a dialog, emitted inside a constraint layout scope. It takes five references
 * in a fixed order, then emits an optional header row, the title, the animated message, a footer
 * box and an optional action button. Each of these is bound to its reference by a constraint block
 * that names neighbouring references and the parent. Each block is cached in the composer and
 * rebuilt only when a reference it mentions reports a change or the value read back equals
 * cacheSlot, so the sequence of cached slots must stay the same between passes.
 */
package app.elnovia

import E.b0_2
import M0.O_2
import R.n4_2
import R.o0_2
import R.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.coupon.cell.ActionableTextModel
import app.theme.Dimens
import app.theme.PassengerAppTypography
import app.theme.TypographyPresets
import app.ui.components2.ActionableTextButton
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.Unit
import spacing.Spacers
import x.S_2

class DialogBodyLayout(
    val visibleState: MutableState<Unit>,
    val constraintScope: ConstraintLayoutScope,
    val onDismiss: Function0<Unit>,
    val headerContent: Function2<Composer, Int, Unit>?,
    val titleText: String,
    val messageText: U0.b_2,
    val actionButton: ActionableTextModel?,
    val footerContent: Function2<Composer, Int, Unit>?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The skip branch is possible only when the low two bits of changed equal 2 and
        // composer.t() returns true; for example, changed = 6 gives 6 and 3 = 2, so composer.t()
        // is consulted, while changed = 1 gives 1 and always composes.
        if ((changed and 3) != 2 || !composer.t()) {
            visibleState.value = Unit
            constraintScope.d()
            composer.K(-536568695)
            // The created references belong to this scope, so each ref is taken from it.
            constraintScope.c()
            // All five references are taken unconditionally, so headerRef and actionRef exist even
            // when headerContent or actionButton is null, and the title and message blocks can
            // name headerRef either way.
            val headerRef = constraintScope.b()
            val titleRef = constraintScope.b()
            val messageRef = constraintScope.b()
            val footerRef = constraintScope.b()
            val actionRef = constraintScope.b()

            composer.K(1783808391)
            // A cached constraint block is rebuilt whenever the value read back from the composer
            // is this same object.
            val cacheSlot = Composer.a_2.a
            val layoutModifier = Modifier
            // The header row, its spacer and headerContent are emitted only for a non-null
            // headerContent, while the composer.K(1783808391) and composer.B() pair around this
            // check runs either way.
            if (headerContent != null) {
                composer.K(220599729)
                val offsetRefChanged = composer.J(titleRef)
                var offsetLambda = composer.h()
                if (offsetRefChanged || offsetLambda === cacheSlot) {
                    // The header block mentions only titleRef and the parent, so only a change
                    // reported for titleRef forces a new lambda.
                    offsetLambda = { c: m1.c_2 ->
                        m1.x_2.b(c.d, titleRef.e)
                        val parent = c.c
                        m1.s_2.a(c.e, parent.d)
                        m1.x_2.b(c.f, parent.e)
                    }
                    composer.C(offsetLambda)
                }
                composer.B()
                val anchoredModifier = ConstraintLayoutScope.a(layoutModifier, headerRef, offsetLambda as Function1<m1.c_2, Unit>)
                // Of the four padding values, only the third is non-zero, taken from
                // Dimens.headerEndPadding.
                val headerPadded = androidx.compose.foundation.layout.f_2.j(
                    anchoredModifier,
                    0.0f,
                    0.0f,
                    Dimens.headerEndPadding,
                    0.0f,
                    11,
                )
                val alignTop = Alignment.a_2.j
                val rowPolicy = b0_2.a(E.d_2.a, alignTop, composer, 0)
                val rowKeyHash = composer.E()
                val rowLocals = composer.z()
                val rowModifier = androidx.compose.ui.e_2.c(composer, headerPadded)
                val rowNode = L0.g_2.a_2.b_6
                if (composer.u() == null) {
                    Z.j_2.g()
                }
                composer.s()
                if (composer.n()) {
                    composer.g(rowNode)
                } else {
                    composer.A()
                }
                O_2.d(composer, rowPolicy, L0.g_2.a_2.f_4)
                O_2.d(composer, rowLocals, L0.g_2.a_2.e_4)
                val rowKeyHashSetter = L0.g_2.a_2.i
                // The key hash is written only on the n() path or when the value read back differs
                // from rowKeyHash, so an unchanged hash costs no write.
                if (composer.n() || composer.h() != rowKeyHash) {
                    S_2.a(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter)
                }
                O_2.d(composer, rowModifier, L0.g_2.a_2.c_4)
                // A spacer sized by Dimens.horizontalSpacing is placed in the row before
                // headerContent is invoked.
                val spacerH = androidx.compose.foundation.layout.g_2.q(layoutModifier, Dimens.horizontalSpacing)
                Spacers.place(composer, spacerH)
                headerContent.invoke(composer, 0)
                composer.I()
            }
            composer.B()

            composer.K(-442445211)
            val localProvider = p0_2.a_5
            val localResources: o0_2 = composer.e(localProvider)
            composer.B()
            // The title colour comes from the value read out of p0_2.a_5, and its style comes from
            // TypographyPresets.secondary.title.
            val bodySemanticColor = localResources.h()
            composer.K(71937340)
            val theme: PassengerAppTypography = TypographyPresets.primary
            composer.B()
            val bodyStyle = TypographyPresets.secondary.title

            composer.K(1783832835)
            val sideRefChanged = composer.J(headerRef)
            var sideLambda = composer.h()
            if (sideRefChanged || sideLambda === cacheSlot) {
                // The title block mentions headerRef and the parent, and its last step passes a
                // q_2 built with "spread".
                sideLambda = { c: m1.c_2 ->
                    val parent = c.c
                    m1.s_2.a(c.e, parent.d)
                    m1.x_2.b(c.d, parent.c)
                    m1.x_2.b(c.f, headerRef.c)
                    c.b(m1.q_2(null, "spread"))
                }
                composer.C(sideLambda)
            }
            composer.B()
            val sideModifier = ConstraintLayoutScope.a(layoutModifier, titleRef, sideLambda as Function1<m1.c_2, Unit>)

            val bodyH = Dimens.horizontalSpacing
            // The title padding puts bodyH first, and the other three values are zero.
            val titlePadded = androidx.compose.foundation.layout.f_2.j(
                sideModifier,
                bodyH,
                0.0f,
                0.0f,
                0.0f,
                14,
            )
            n4_2.b(
                titleText,
                titlePadded,
                bodySemanticColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyStyle,
                composer,
                0,
                0,
                65528,
            )

            composer.K(1783848780)
            // Kotlin evaluates `or` eagerly, so the check for headerRef still runs when titleRef
            // already reports a change.
            val subRefChanged = composer.J(titleRef) or composer.J(headerRef)
            var subLambda = composer.h()
            if (subRefChanged || subLambda === cacheSlot) {
                // The message block names titleRef, headerRef and the parent, matching the two
                // checks above.
                subLambda = { c: m1.c_2 ->
                    m1.s_2.a(c.e, titleRef.f)
                    m1.x_2.b(c.d, c.c.c)
                    m1.x_2.b(c.f, headerRef.c)
                    c.b(m1.q_2(null, "spread"))
                }
                composer.C(subLambda)
            }
            composer.B()
            val subModifier = ConstraintLayoutScope.a(layoutModifier, messageRef, subLambda as Function1<m1.c_2, Unit>)

            val subPadding = Dimens.contentPadding
            // The message padding puts bodyH first, Dimens.contentPadding second and third, and
            // zero last.
            val subPadded = androidx.compose.foundation.layout.f_2.j(subModifier, bodyH, subPadding, subPadding, 0.0f, 8)
            // DialogLambdas.animatedTextContent draws text only when its i field is non-empty, so
            // an empty messageText draws nothing here.
            val animatedModel = DialogLambdas.animatedTextContent
            val animatedLabel = ""
            x.p_2.a(
                messageText,
                subPadded,
                null,
                null,
                animatedLabel,
                null,
                animatedModel,
                composer,
                1597440,
                44,
            )

            composer.K(1783876234)
            // The footer block depends only on messageRef and the parent, so messageRef is the
            // only reference checked.
            val footerRefChanged = composer.J(messageRef)
            var footerLambda = composer.h()
            if (footerRefChanged || footerLambda === cacheSlot) {
                footerLambda = { c: m1.c_2 ->
                    val parent = c.c
                    m1.x_2.b(c.d, parent.c)
                    m1.x_2.b(c.f, parent.e)
                    m1.s_2.a(c.e, messageRef.f)
                }
                composer.C(footerLambda)
            }
            composer.B()
            val footerModifier = ConstraintLayoutScope.a(layoutModifier, footerRef, footerLambda as Function1<m1.c_2, Unit>)

            // boxNode and the four setters held below are reused for the action box, so both boxes
            // are set up by the same sequence.
            val alignStart = Alignment.a_2.a
            val boxPolicy = E.j_2.e(alignStart, false)
            val boxKeyHash = composer.E()
            val boxLocals = composer.z()
            val boxModifier = androidx.compose.ui.e_2.c(composer, footerModifier)
            val boxNode = L0.g_2.a_2.b_6
            if (composer.u() == null) {
                Z.j_2.g()
            }
            composer.s()
            if (composer.n()) {
                composer.g(boxNode)
            } else {
                composer.A()
            }
            val measurePolicySetter = L0.g_2.a_2.f_4
            O_2.d(composer, boxPolicy, measurePolicySetter)
            val localsSetter = L0.g_2.a_2.e_4
            O_2.d(composer, boxLocals, localsSetter)
            val keyHashSetter = L0.g_2.a_2.i
            if (composer.n() || composer.h() != boxKeyHash) {
                S_2.a(boxKeyHash, composer, boxKeyHash, keyHashSetter)
            }
            val modifierSetter = L0.g_2.a_2.c_4
            O_2.d(composer, boxModifier, modifierSetter)

            composer.K(220671213)
            // The footer box is emitted even when footerContent is null, so footerRef always has
            // an element bound to it for the action block to name.
            if (footerContent != null) {
                footerContent.invoke(composer, 0)
            }
            composer.B()
            composer.I()

            composer.K(1783885886)
            // The action button and its box are emitted only for a non-null actionButton, padded
            // by Dimens.actionStartPadding and subPadding.
            if (actionButton != null) {
                val buttonPadded = androidx.compose.foundation.layout.f_2.j(
                    layoutModifier,
                    Dimens.actionStartPadding,
                    subPadding,
                    0.0f,
                    0.0f,
                    12,
                )
                composer.K(220682575)
                // The action block names footerRef and the parent, so footerRef is the only
                // reference checked.
                val actionRefChanged = composer.J(footerRef)
                var actionLambda = composer.h()
                if (actionRefChanged || actionLambda === cacheSlot) {
                    actionLambda = { c: m1.c_2 ->
                        val parent = c.c
                        m1.x_2.b(c.d, parent.c)
                        m1.s_2.a(c.e, footerRef.f)
                        m1.x_2.b(c.f, parent.e)
                        c.b(m1.q_2(null, "spread"))
                    }
                    composer.C(actionLambda)
                }
                composer.B()
                // Here the constraint is chained onto buttonPadded instead of layoutModifier, so
                // the padding stays on the action box.
                val actionModifier = ConstraintLayoutScope.a(buttonPadded, actionRef, actionLambda as Function1<m1.c_2, Unit>)

                val actionPolicy = E.j_2.e(alignStart, false)
                val actionKeyHash = composer.E()
                val actionLocals = composer.z()
                val actionBoxModifier = androidx.compose.ui.e_2.c(composer, actionModifier)
                if (composer.u() == null) {
                    Z.j_2.g()
                }
                composer.s()
                if (composer.n()) {
                    composer.g(boxNode)
                } else {
                    composer.A()
                }
                O_2.d(composer, actionPolicy, measurePolicySetter)
                O_2.d(composer, actionLocals, localsSetter)
                if (composer.n() || composer.h() != actionKeyHash) {
                    S_2.a(actionKeyHash, composer, actionKeyHash, keyHashSetter)
                }
                O_2.d(composer, actionBoxModifier, modifierSetter)

                val enabled = true
                // The button gets the bare layoutModifier, because its padding and constraint sit
                // on the enclosing box.
                ActionableTextButton(
                    layoutModifier,
                    actionButton,
                    0L,
                    null,
                    enabled,
                    composer,
                    24582,
                    12,
                )
                composer.I()
            }
            // These two calls balance composer.K(1783885886) and composer.K(-536568695), because
            // every inner K and B pair before them is already balanced.
            composer.B()
            composer.B()
        } else {
            // This is the skip branch, reached only when the check on changed and composer.t()
            // allows it.
            composer.w()
        }
        return Unit
    }
}
