/*
 * Holds four prebuilt composable lambdas, each made by h0.a_2 from a fixed integer key, false, and
 * a nested singleton that does the drawing. Three singletons take a scope, a Coil
 * AsyncImagePainter state, the composer and a flags int. The loading and error singletons pass the
 * same drawable painter and content scale to a3.r_2.c, while the success one passes none. The
 * fourth opens a node through the composer, draws a tinted painter inside it, and closes it with
 * NodeGroups.endNode.
 */
package reactions

import Z.G0_2
import Z.h1_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import images.ImagePainters
import keyhash.KeyHash
import kotlin.jvm.internal.Lambda
import nodecontent.NodeContent
import nodegroups.NodeGroups

// ═══════════════════════════════════════════════════════════════════════════
//  ImageComposables — prebuilt composable lambdas for image/loading content
// ═══════════════════════════════════════════════════════════════════════════

object ImageComposables {
    /** Placeholder shown while the image is loading */
    val loadingImage =
        h0.a_2(
            -1429296931,
            false,
            ImageComposables.LoadingImageContent,
        )

    /** Image content once loaded */
    val successImage =
        h0.a_2(
            1877078211,
            false,
            ImageComposables.SuccessImageOverlayContent,
        )

    /** Fallback image on error */
    val errorImage =
        h0.a_2(
            -1847849241,
            false,
            ImageComposables.ErrorImageOverlayContent,
        )

    /** Tinted icon placeholder inside a small box */
    val tintedPlaceholder =
        h0.a_2(
            1067946093,
            false,
            TintedPlaceholderContent,
        )

    // ── Nested singletons: the lambdas behind the image sections ─────────────

    object LoadingImageContent : Lambda<Unit>(4),
        Function4<a3.t_2, AsyncImagePainter.State.Loading, Composer, Int, Unit> {
        override fun invoke(
            scope: a3.t_2,
            loading: AsyncImagePainter.State.Loading,
            composer: Composer,
            flags: Int,
        ) {
            var mask = flags
            // composer.J is consulted only when bits 0xe of flags are all clear, and it stores 4
            // there for true and 2 for false; bits the caller already set are kept.
            if ((mask and 0xe) == 0) {
                mask = mask or if (composer.J(scope)) 4 else 2
            }
            // Drawing is skipped only when mask and 0x28b equals 130 and composer.t() is true. For
            // example, flags 0x80 with J false gives mask 0x82, which matches; flags 0 gives mask
            // 2 or 4, which never matches.
            if ((mask and 0x28b) == 130 && composer.t()) {
                composer.w()
            } else {
                val painter =
                    ImagePainters.rememberDrawablePainter(
                        2131165621,
                        composer,
                        0,
                    )
                val contentScale = J0.l_2.a_2.e
                // Only the scope's bits (mask and 0xe) survive into the flags passed on, with
                // 0x30000 added; mask 0x86 becomes 0x30006.
                a3.r_2.c(
                    scope,
                    null,
                    painter,
                    null,
                    null,
                    contentScale,
                    0f,
                    null,
                    composer,
                    mask and 0xe or 0x30000,
                    109,
                )
            }
        }
    }

    /**
     * Unlike the loading and error singletons, this one gives a3.r_2.c no painter or content
     * scale, and uses 0xc00000 and 63 in place of 0x30000 and 109.
     */
    object SuccessImageOverlayContent : Lambda<Unit>(4),
        Function4<a3.t_2, AsyncImagePainter.State.Success, Composer, Int, Unit> {
        override fun invoke(
            scope: a3.t_2,
            success: AsyncImagePainter.State.Success,
            composer: Composer,
            flags: Int,
        ) {
            var mask = flags
            if ((mask and 0xe) == 0) {
                mask = mask or if (composer.J(scope)) 4 else 2
            }
            if ((mask and 0x28b) == 130 && composer.t()) {
                composer.w()
            } else {
                a3.r_2.c(
                    scope,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    mask and 0xe or 0xc00000,
                    63,
                )
            }
        }
    }

    /**
     * The body matches LoadingImageContent line for line, so both states draw the same drawable
     * with the same content scale; editing one alone makes them differ.
     */
    object ErrorImageOverlayContent : Lambda<Unit>(4),
        Function4<a3.t_2, AsyncImagePainter.State.Error, Composer, Int, Unit> {
        override fun invoke(
            scope: a3.t_2,
            error: AsyncImagePainter.State.Error,
            composer: Composer,
            flags: Int,
        ) {
            var mask = flags
            if ((mask and 0xe) == 0) {
                mask = mask or if (composer.J(scope)) 4 else 2
            }
            if ((mask and 0x28b) == 130 && composer.t()) {
                composer.w()
            } else {
                val painter =
                    ImagePainters.rememberDrawablePainter(
                        2131165621,
                        composer,
                        0,
                    )
                val contentScale = J0.l_2.a_2.e
                a3.r_2.c(
                    scope,
                    null,
                    painter,
                    null,
                    null,
                    contentScale,
                    0f,
                    null,
                    composer,
                    mask and 0xe or 0x30000,
                    109,
                )
            }
        }
    }

    object TintedPlaceholderContent : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            skipInt: Int,
        ) {
            // Only the incoming flags are tested here. Bits 0xb equal to 2 together with
            // composer.t() take the composer.w() path, so flags 2 or 6 may skip, while flags 0 or
            // 3 always draw.
            if ((skipInt and 0xb) == 2 && composer.t()) {
                composer.w()
            } else {
                val boxModifier =
                    androidx.compose.foundation.layout.g_2.m(
                        androidx.compose.foundation.layout.f_2.h(Modifier, 0f, 5f, 1),
                        20f,
                    )
                val alignOrArrangement = Alignment.a_2.e
                // From here through applyCompositeKeyHash the calls run in a fixed order. It opens
                // key 733328855, takes the policy from E.j_2.f, and opens -1323940314. It then
                // reads E() and z(), picks g(setterBlock) or A() by composer.n(), and makes the
                // two M0.O_2.d updates.
                composer.f(733328855)
                val boxPolicy = E.j_2.f(alignOrArrangement, false, composer, 6)
                composer.f(-1323940314)
                val composerCompositeKeyHash = composer.E()
                val localMap: G0_2 = composer.z()
                var setterBlock = L0.g_2.a_2.b_6
                val measureBlock = J0.D_2.b(boxModifier)
                if (composer.u() == null) Z.j_2.g()
                composer.s()
                if (composer.n()) composer.g(setterBlock) else composer.A()
                M0.O_2.d(composer, boxPolicy, L0.g_2.a_2.f_4)
                M0.O_2.d(composer, localMap, L0.g_2.a_2.e_4)
                var applyBlock = L0.g_2.a_2.i
                // The key hash from composer.E() is reapplied when composer.n() is true or
                // composer.h() no longer equals it; the same hash is passed twice.
                if (composer.n() || composer.h() != composerCompositeKeyHash) {
                    KeyHash.applyCompositeKeyHash(
                        composerCompositeKeyHash,
                        composer,
                        composerCompositeKeyHash,
                        applyBlock,
                    )
                }
                NodeContent.emitContent(0, measureBlock, h1_2(composer), composer, 2058660585)
                val painter = ImagePainters.rememberDrawablePainter(2131165600, composer, 0)
                // The cast to W.H_2 throws ClassCastException if composer.e returns another type;
                // its A field feeds every color filter below.
                val tint = (composer.e(W.I_2.a_5) as W.H_2).A
                // Blend-mode filter on API 29+, PorterDuff filter below
                z.Y_2.a(
                    painter,
                    null,
                    null,
                    null,
                    null,
                    0f,
                    t0.K_2(
                        tint,
                        5,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            t0.N_2.a.a(tint, 5)
                        } else {
                            // PorterDuffColorFilter needs an Android color int and a
                            // PorterDuff.Mode, so the tint goes through Re.a_2.q and the mode
                            // number 5 through t0.s_2.b; the same 5 also goes to t0.K_2 and the
                            // API 29+ branch.
                            PorterDuffColorFilter(Re.a_2.q(tint), t0.s_2.b(5))
                        },
                    ),
                    composer,
                    48,
                    60,
                )
                // Every pass through the else branch reaches this single closing call after the
                // painter is drawn.
                NodeGroups.endNode(composer)
            }
        }
    }
}
