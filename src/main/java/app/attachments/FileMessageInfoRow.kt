/*
 * Lays out a column with two text lines for one MessageItem: first its title, then its info after
 * Formats.formatInfo has formatted it with the Android Context. On each call, invoke either skips,
 * when the changed bits equal 2 and composer.t() holds, or sets up the column's layout node. To do
 * that it creates or reuses the node, applies the measure policy and composition locals to it, and
 * hands the materializer to LayoutNodes.materialize. It then emits both lines through p2_2.b and
 * finishes with LayoutGroups.end. Both lines use AppColors.labelText as their color but take
 * different fields (f and n) of the same typography object.
 */
package app.attachments

import W.p2_2
import W.v2_2
import W.w2_2

import Z.h1_2

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import format.Formats
import groups.LayoutGroups
import keys.CompositeKeys
import app.message.MessageItem
import nodes.LayoutNodes
import theme.AppColors

class FileMessageInfoRow(
    val message: MessageItem
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val horizontalAlignment = Alignment.a_2.n
            composer.f(-483455358)
            val companion = Modifier.a_2.b
            val measurePolicy = E.s_2.a(E.d_2.c, horizontalAlignment, composer, 48)
            composer.f(-1323940314)
            val keyHash = composer.E()
            val locals = composer.z()
            val factory = L0.g_2.a_2.b_6
            val materializer = J0.D_2.b(companion)
            if (composer.u() == null) {
                Z.j_2.g()
            }
            // Create or reuse the column's layout node.
            composer.s()
            if (composer.n()) {
                composer.g(factory)
            } else {
                composer.A()
            }
            M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
            M0.O_2.d(composer, locals, L0.g_2.a_2.e_4)
            val setKeyHash = L0.g_2.a_2.i
            // The key hash goes through CompositeKeys.update only when the node is being inserted
            // (composer.n()) or when composer.h() no longer matches it.
            if (composer.n() || composer.h() != keyHash) {
                CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
            }
            LayoutNodes.materialize(0, materializer, h1_2(composer), composer, 2058660585)
            val message = this.message
            val typography = w2_2.a_5
            val titleStyle = (composer.e(typography) as v2_2).f
            val textColor = AppColors.labelText
            p2_2.b(message.title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 384, 0, 65530)
            // The Context is read from the Android composition local because Formats.formatInfo
            // needs it to turn message.info into display text.
            val context = composer.e(AndroidCompositionLocals_androidKt.b_6) as Context
            p2_2.b(Formats.formatInfo(message.info, context), null, textColor, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, (composer.e(typography) as v2_2).n, composer, 384, 0, 65530)
            LayoutGroups.end(composer)
        }
    }
}
