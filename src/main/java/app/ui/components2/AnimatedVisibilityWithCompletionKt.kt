/*
 * Shows content through androidx.compose.animation.a_2.c, driven by a Boolean holder, and calls
 * onAnimationFinish once the holder's current and target values agree with visible. The holder is
 * created once, starting at false. Its d value follows visible through an effect block passed to
 * Z.V_2.d. A second block that calls onAnimationFinish is passed the same way, keyed on the
 * settled state. Each parameter owns a pair of bits in dirty, and those bits decide whether the
 * body runs again or is skipped.
 */
@file:JvmName("AnimatedVisibilityWithCompletionKt")

package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun AnimatedVisibilityWithCompletion(
    modifier: Modifier?,
    visible: Boolean,
    onAnimationFinish: () -> Unit,
    content: h0.a_2,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composer2 = composer.q(762876793)
    // Bit 0 of defaults marks the modifier as not supplied; in that case it is replaced by
    // Modifier at the start of the body.
    val useDefaultModifier = defaults and 1
    var dirty: Int
    var modifier2: Modifier?
    if (useDefaultModifier != 0) {
        dirty = changed or 6
        modifier2 = modifier
    } else if ((changed and 6) == 0) {
        modifier2 = modifier
        // Each argument gets a two-bit slot in dirty when the caller's changed flags leave that
        // slot empty: the higher bit when the composer's check returns true, the lower bit when it
        // returns false (visible adds 32 or 16, for example).
        dirty = (if (composer2.J(modifier)) 4 else 2) or changed
    } else {
        modifier2 = modifier
        dirty = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composer2.c(visible)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composer2.m(onAnimationFinish)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (composer2.m(content)) 2048 else 1024)
    }
    // 1170 is 2+16+128+1024, the lower bits set when each check returned false; the body is
    // skipped through w() only when dirty shows exactly that pattern and t() returns false.
    if ((dirty and 1171) != 1170 || !composer2.t()) {
        if (useDefaultModifier != 0) {
            modifier2 = Modifier
        }
        composer2.K(740434950)
        // The holder is built only when h() yields the empty marker; it starts at false, its d
        // value is set to visible, and it is handed to C so later passes reuse it.
        var visibility = composer2.h()
        val empty = Composer.a_2.a
        if (visibility == empty) {
            val state = y.V_2<Boolean>(false)
            visibility = state
            state.d.value = visible
            composer2.C(visibility)
        }
        val visibility2 = visibility as y.V_2<Boolean>
        composer2.U(false)
        composer2.K(740441009)
        val stateChanged = composer2.m(visibility2)
        // The effect block is rebuilt when visible's slot holds 32, the bit set when c(visible)
        // returned true, or when the holder itself was reported changed.
        val invalid = ((dirty and 112) == 32) or stateChanged
        var targetEffect = composer2.h()
        if (invalid || targetEffect == empty) {
            // Keeps the transition target in step with the visible flag.
            val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { visibility2.d.value = visible }
            targetEffect = block
            composer2.C(targetEffect)
        }
        composer2.U(false)
        Z.V_2.d(composer2, visible, targetEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        composer2.K(740444635)
        // Once the transition has settled on the requested state, report the end of the animation.
        if (visibility2.c.value == visibility2.d.value &&
            !((visibility2.b as Z.B0_2).value as Boolean)
        ) {
            val currentState = visibility2.c
            // Both a settled true and a settled false reach this point, so the finish path covers
            // hiding as well as showing.
            if ((currentState.value as Boolean) == visible) {
                val toState = currentState.value
                composer2.K(740450023)
                // 896 masks onAnimationFinish's slot; a value of 256 means m(onAnimationFinish)
                // returned true, so a new callback gets a fresh block.
                val finishChanged = (dirty and 896) == 256
                var finishEffect = composer2.h()
                if (finishChanged || finishEffect == empty) {
                    val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { onAnimationFinish() }
                    finishEffect = block
                    composer2.C(finishEffect)
                }
                composer2.U(false)
                Z.V_2.d(composer2, toState, finishEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
        composer2.U(false)
        androidx.compose.animation.a_2.c(
            visibility2,
            modifier2,
            x.Y_2.b(y.n_2.d(300, 0, null, 6), null, 14),
            x.Y_2.g(y.n_2.d(300, 0, null, 6), 14),
            null,
            h0.b_2.c(910632017, AnimatedVisibilityContentLambda(content), composer2),
            composer2,
            0x30d80 or ((dirty shl 3) and 0x70)
        )
    } else {
        composer2.w()
    }
    val scope = composer2.W()
    if (scope != null) {
        // When W() returns a scope, its d gets a lambda that holds the original arguments along
        // with the caller's changed and defaults, not dirty.
        scope.d = ModifiedActionLambda(modifier2, visible, { onAnimationFinish() }, content, changed, defaults)
    }
}
