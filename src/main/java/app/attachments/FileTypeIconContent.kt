/*
 * Chooses an IconPainter from the file type and then draws one of two things, depending on the
 * image painter's state read from scope.b().z.value: either the icon alone on a filled background,
 * or the loaded image with the icon drawn over it. The type check lowercases fileType and tests
 * for "gif" first, then "video", and otherwise uses a generic thumbnail icon. The painter state
 * also decides whether that generic icon becomes chat_icon_text_background. Both drawing branches
 * set up their layout node in the same way and end with the same five closing composer calls.
 */
package app.attachments

import app.R
import Z.h1_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import coil.compose.AsyncImagePainter

import com.sendbird.uikit.compose.painter.IconPainter

import t0.a1_2

class FileTypeIconContent(
    val modifier: Modifier,
    val fileType: String
) : Function3<a3.t_2, Composer, Int, Unit> {
    override fun invoke(scope: a3.t_2, composer: Composer, changed: Int) {
        var flags = changed
        // Bits 0xe hold scope's change state. If the caller left them at 0, they are filled with 4
        // or 2 depending on composer.J(scope).
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.J(scope)) 4 else 2
        }
        // When the masked flags equal 18 and composer.t() holds, composer.w() runs and the method
        // returns before any painter is built.
        if ((flags and 0x5b) == 18 && composer.t()) {
            composer.w()
            return
        }
        val painterState = scope.b().z.value
        val type = fileType.lowercase()
        composer.f(-1494154600)
        val painter: IconPainter
        // "gif" is tested before "video", so "video/gif" gets the gif icon at size 18. "video/mp4"
        // gets the play icon at size 14, and anything else gets the size-8 thumbnail.
        if (type.contains("gif", false)) {
            composer.f(1983597277)
            val icon = Q0.c_2.a(R.drawable.chat_icon_thumbnail_gif, composer)
            val colorScheme = W.I_2.a_5
            val background = t0.Y_2(t0.Y_2.b(0.5f, (composer.e(colorScheme) as W.H_2).o))
            val tint = t0.Y_2.b(0.8f, (composer.e(colorScheme) as W.H_2).n)
            painter = IconPainter(icon, 18, background, tint)
            composer.H()
        } else if (type.contains("video", false)) {
            composer.f(1983597700)
            val icon = Q0.c_2.a(R.drawable.chat_icon_thumbnail_play, composer)
            val colorScheme = W.I_2.a_5
            val background = t0.Y_2(t0.Y_2.b(0.5f, (composer.e(colorScheme) as W.H_2).o))
            val tint = t0.Y_2.b(0.8f, (composer.e(colorScheme) as W.H_2).n)
            painter = IconPainter(icon, 14, background, tint)
            composer.H()
        } else {
            composer.f(1983598098)
            // Only this fallback branch looks at the state. On Error it switches to
            // chat_icon_text_background, so a gif or video type keeps its own icon even when
            // loading fails.
            val icon = Q0.c_2.a(
                if (painterState is AsyncImagePainter.State.Error) R.drawable.chat_icon_text_background else R.drawable.chat_icon_thumbnail,
                composer
            )
            val background = t0.Y_2(t0.Y_2.b(0.5f, (composer.e(W.I_2.a_5) as W.H_2).o))
            // Unlike the other two painters, this one gets the fixed t0.Y_2.i as its last argument
            // instead of a value derived from the scheme's field n.
            painter = IconPainter(icon, 8, background, t0.Y_2.i)
            composer.H()
        }
        composer.H()

        // Only the Empty and Error states use the icon-only box. Loading and every other state draw
        // the image.
        val iconOnly = painterState is AsyncImagePainter.State.Empty || painterState is AsyncImagePainter.State.Error
        val iconAlignment = Alignment.a_2.e
        val boxScope = androidx.compose.foundation.layout.c_2.a
        val boxAlignment = Alignment.a_2.a
        val companion = Modifier.a_2.b
        // The icon-only path fills the full-size modifier with the color scheme's field v and
        // places the painter at iconAlignment.
        if (iconOnly) {
            // Only the type icon, on a filled background.
            composer.f(33658195)
            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.g_2.c(androidx.compose.foundation.layout.g_2.d(companion, 1.0f), 1.0f),
                (composer.e(W.I_2.a_5) as W.H_2).v, a1_2.a
            )
            composer.f(733328855)
            val measurePolicy = E.j_2.f(boxAlignment, false, composer, 0)
            composer.f(-1323940314)
            val keyHash = composer.E()
            val locals = composer.z()
            val factory = L0.g_2.a_2.b_6
            val materializer = J0.D_2.b(boxModifier)
            if (composer.u() == null) {
                Z.j_2.g()
            }
            composer.s()
            if (composer.n()) {
                composer.g(factory)
            } else {
                composer.A()
            }
            M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
            M0.O_2.d(composer, locals, L0.g_2.a_2.e_4)
            val setKeyHash = L0.g_2.a_2.i
            if (composer.n() || composer.h() != keyHash) {
                x.S_2.a(keyHash, composer, keyHash, setKeyHash)
            }
            nh.b_2.a(0, materializer, h1_2(composer), composer, 2058660585)
            // Any of the three painters can reach this point, because iconOnly depends on the
            // painter state and not on the file type.
            z.Y_2.a(painter, null, boxScope.g(modifier, iconAlignment), null, null, 0f, null, composer, 56, 120)
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
        } else {
            // The image itself, with the type icon on top for gifs and videos.
            composer.f(33658774)
            composer.f(733328855)
            val measurePolicy = E.j_2.f(boxAlignment, false, composer, 0)
            composer.f(-1323940314)
            val keyHash = composer.E()
            val locals = composer.z()
            val factory = L0.g_2.a_2.b_6
            val materializer = J0.D_2.b(companion)
            if (composer.u() == null) {
                Z.j_2.g()
            }
            composer.s()
            if (composer.n()) {
                composer.g(factory)
            } else {
                composer.A()
            }
            M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
            M0.O_2.d(composer, locals, L0.g_2.a_2.e_4)
            val setKeyHash = L0.g_2.a_2.i
            if (composer.n() || composer.h() != keyHash) {
                x.S_2.a(keyHash, composer, keyHash, setKeyHash)
            }
            nh.b_2.a(0, materializer, h1_2(composer), composer, 2058660585)
            val description = Dm.a_2.f(2131952793, composer)
            val contentScale = J0.l_2.a_2.a
            // Only scope's own bits (flags and 0xe) are passed through, combined with the constant
            // 0x30030.
            a3.r_2.c(
                scope,
                androidx.compose.foundation.layout.g_2.c(androidx.compose.foundation.layout.g_2.d(companion, 1.0f), 1.0f),
                null, description, null, contentScale, 0.0f, null, composer, flags and 0xe or 0x30030, 106
            )
            // This is the same test as the painter choice above, so the overlay is drawn only with
            // the gif or play painter. For example, "image/png" in the Success state shows the
            // image alone.
            if (fileType.lowercase().contains("gif", false) ||
                fileType.lowercase().contains("video", false)) {
                z.Y_2.a(painter, null, boxScope.g(modifier, iconAlignment), null, null, 0f, null, composer, 56, 120)
            }
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
        }
    }
}
