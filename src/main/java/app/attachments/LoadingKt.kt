/*
 * Draws a loading screen. LoadingScreen lays out a box tagged with LoadingScreenSemantics and
 * places one Spinner in it, while Spinner works out its changed bits, fills in defaults and calls
 * d1_2.a. If impl.W() returns a scope, each function sets scope.d to a lambda that calls itself
 * again with bit 0 of bits set.
 */
package app.attachments

import W.d1_2
import Z.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun Spinner(
    modifier: Modifier,
    color: Long,
    trackWidth: Float,
    trackColor: Long,
    strokeCap: Int,
    composer: Composer,
    bits: Int,
    repeat: Int,
) {
    var finalColor = color
    var finalWidth = trackWidth
    var finalTrackColor = trackColor
    var finalStroke = strokeCap

    // Changed-flags used to decide whether the call can be skipped
    var dirty = bits
    val impl = composer.q(1310703252)
    // A slot the caller left at 0 is filled in here: the modifier slot from impl.J and the width
    // slot from impl.i. A width marked default by repeat and 4 gets 0x180 instead.
    if (bits and 0xe == 0) {
        dirty = (if (impl.J(modifier)) 4 else 2) or bits
    }
    if (bits and 0x70 == 0) {
        dirty = dirty or 0x10
    }
    val widthDefault = repeat and 4
    if (widthDefault != 0) {
        dirty = dirty or 0x180
    } else if (bits and 0x380 == 0) {
        dirty = dirty or (if (impl.i(finalWidth)) 256 else 128)
    }
    var dirtyAll = dirty or 0xc00
    if (0xe000 and bits == 0) {
        dirtyAll = dirty or 0x2c00
    }

    // For LoadingScreen's call (bits = 6, repeat = 30), dirty becomes 0x196 and dirtyAll becomes
    // 0x2d96, and 0xb6db and 0x2d96 equals 9362. That call is therefore skipped whenever impl.t()
    // is true, and the final values stay as passed.
    if (0xb6db and dirtyAll == 9362 && impl.t()) {
        impl.w()
    } else {
        impl.p0()
        val finalBits: Int
        // Bit 0 is set on a rerun from the stored lambda, and if impl.b0() is also false the
        // passed values are kept. Either way, the 0xe070.inv() mask clears bits 4 to 6 and 13 to
        // 15, so 0x2d96 becomes 0xd86.
        if (bits and 1 != 0 && !impl.b0()) {
            impl.w()
            finalBits = dirtyAll and 0xe070.inv()
        } else {
            // Default values
            finalColor = (impl.e(W.I_2.a_5) as W.H_2).a.toLong()
            // Color, track color and stroke are replaced whatever the caller passed. Only the
            // width checks its default bit, becoming 6f when repeat and 4 is nonzero.
            finalWidth = if (widthDefault != 0) 6f else finalWidth
            finalTrackColor = t0.Y_2.i
            finalStroke = 1
            finalBits = dirtyAll and 0xe070.inv()
        }
        impl.V()
        d1_2.a(finalWidth, finalStroke, finalBits and 0xfffe, finalColor, finalTrackColor, impl, modifier)
    }

    val scope = impl.W()
    if (scope != null) {
        val lastColor = finalColor
        val lastWidth = finalWidth
        val lastTrackColor = finalTrackColor
        val lastStroke = finalStroke
        // The lambda captures the values settled above, so a rerun passes them as if the caller
        // had given them.
        scope.d = { nextComposer: Composer, _: Int ->
            Spinner(modifier, lastColor, lastWidth, lastTrackColor, lastStroke, nextComposer, bits or 1, repeat)
        }
    }
}

fun LoadingScreen(
    modifier: Modifier,
    composer: Composer,
    bits: Int,
) {
    var currentModifier = modifier
    val impl = composer.q(1552975979)
    // This holds only when bits has neither bit 0 nor bit 3 set: bits = 0 gives 2, while a rerun's
    // bits or 1 gives 3, so a rerun never takes this branch.
    if ((bits or 6) and 0xb == 2 && impl.t()) {
        impl.w()
    } else {
        // The modifier parameter is replaced here, so the spinner's 48f size modifier is built on
        // Modifier.a_2.b, and the rerun lambda receives this value.
        currentModifier = Modifier.a_2.b
        val semanticsModifier = S0.n_2.a(androidx.compose.foundation.layout.g_2.c, false, LoadingScreenSemantics)
        val alignment = Alignment.a_2.e
        impl.f(733328855)
        val measurePolicy = E.j_2.f(alignment, false, impl, 6)
        impl.f(-1323940314)
        val compositeKeyHash = impl.P
        val localMap = impl.P()
        val constructor = L0.g_2.a_2.b_6
        val content = J0.D_2.b(semanticsModifier)
        impl.s()
        if (impl.O) {
            impl.g(constructor)
        } else {
            impl.A()
        }
        M0.O_2.d(impl, measurePolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(impl, localMap, L0.g_2.a_2.e_4)
        val setKeyHash = L0.g_2.a_2.i
        if (impl.O || impl.h() != compositeKeyHash) {
            n.g_2.b(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
        }
        nh.b_2.a(0, content, h1_2(impl), impl, 2058660585)
        Spinner(
            androidx.compose.foundation.layout.g_2.m(currentModifier, 48f), 0L, 0.0f, 0L, 0, impl, 6, 30,
        )
        // As with FormContent's input box, the box setup is followed by L4.a_2.c, with the spinner
        // as the box's only child.
        L4.a_2.c(impl)
    }

    val scope = impl.W()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            LoadingScreen(currentModifier, nextComposer, bits or 1)
        }
    }
}
