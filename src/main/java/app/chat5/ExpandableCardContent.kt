/*
 * Composes a column whose node is set up like the other layouts in this package: measure policy,
 * node creation or reuse, then policy, locals and key hash. Inside it, the column emits the item
 * content, then the header only when expanded is true, then the footer only when hasFooter is
 * true. All three slot flags are cut from the one captured flags integer. The header call sits
 * between composer.f(-1577924138) and composer.H(), and the footer call comes after them.
 * L4.a_2.c(composer) is the last call.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.message.MessageItem
import kotlin.jvm.internal.Lambda

class ExpandableCardContent(
    val content: h0.a_2,
    val item: MessageItem,
    val flags: Int,
    val expanded: Boolean,
    val header: (Composer, Int) -> Unit,
    val hasFooter: Boolean,
    val footer: (Composer, Int) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, changed: Int): Unit
    {
        if ((changed and 11) == 2 && composer.t()) {
            composer.w()
        } else {
            // Column with the item content followed by the optional slots
            composer.f(-483455358)
            val companion = Modifier.a_2.b
            val measurePolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composer, 0)
            composer.f(-1323940314)
            val keyHash = composer.E()
            val locals = composer.z()
            val nodeFactory = L0.g_2.a_2.b_6
            val nodeContent = J0.D_2.b(companion)
            // A null composer.u() runs Z.j_2.g() and throws a NullPointerException before any node
            // work.
            if (composer.u() == null) {
                Z.j_2.g()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.g(nodeFactory)
            } else {
                composer.A()
            }
            M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
            M0.O_2.d(composer, locals, L0.g_2.a_2.e_4)
            val setCompositeKeyHash = L0.g_2.a_2.i
            if (composer.n() || composer.h() != keyHash) {
                x.S_2.a(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            nh.b_2.a(0, nodeContent, Z.h1_2(composer), composer, 2058660585)
            val flags = this.flags
            // shifted feeds both the content flags and the footer flags. For example, flags = 7
            // shl 22 gives shifted 112, so content gets 112 or 8 = 120 and the footer would get
            // 112 and 14 = 0.
            val shifted: Int = flags shr 18
            val contentFlags: Int = shifted and 112 or 8
            content.invoke(item, composer, contentFlags)
            composer.f(-1577924138)
            if (expanded) {
                // Bits 16-18 of flags become bits 1-3. For example, flags = 7 shl 16 (458752)
                // gives 14.
                val headerFlags: Int = flags shr 15 and 14
                header.invoke(composer, headerFlags)
            }
            composer.H()
            if (hasFooter) {
                // Bits 19-21 of flags become bits 1-3. For example, flags = 7 shl 19 gives shifted
                // 14 and footerFlags 14.
                val footerFlags: Int = shifted and 14
                footer.invoke(composer, footerFlags)
            }
            L4.a_2.c(composer)
        }
    }
}
