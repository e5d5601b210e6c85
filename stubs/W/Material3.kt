/*
 * Stand-ins for Jetpack Compose's material3 classes (androidx.compose.material3) under the short
 * names the compiled-form files use: LocalColorScheme (I_2), LocalTypography (w2_2) and Typography
 * (v2_2), LocalShapes (t1_2) and Shapes (s1_2), Text (p2_2), Icon (V_2), Surface (S1_2),
 * SnackbarHostState (N1_2), SnackbarHost (M1_2), a progress indicator (q_2), SnackbarData (B1_2),
 * CircularProgressIndicator (d1_2), TextFieldDefaults (k2_2), TopAppBar (m_2), TopAppBarDefaults (u2_2),
 * Divider (P_2).
 */
@file:Suppress("unused", "ClassName")

package W

import androidx.compose.foundation.emitImage
import androidx.compose.foundation.text.emitText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

object I_2 {
    @JvmField val a_5 = staticCompositionLocalOf { androidx.compose.material3.lightColorScheme() }

    /** lightColorScheme with its primary and background (a colour or its packed value). */
    @JvmStatic
    fun e(primary: Number, background: Number) =
        androidx.compose.material3.lightColorScheme(primary = colorOf(primary), background = colorOf(background))

    /** darkColorScheme with its primary. */
    @JvmStatic
    fun b(primary: Number) = androidx.compose.material3.darkColorScheme(primary = colorOf(primary))

    private fun colorOf(value: Number) = value as? t0.Y_2 ?: t0.Y_2(value.toLong())
}

object w2_2 {
    @JvmField val a_5 = staticCompositionLocalOf { v2_2() }
}

object t1_2 {
    @JvmField val a_5 = staticCompositionLocalOf { s1_2() }
}

/** Typography: display, headline, title, body, label (large, medium, small each), as a..o. */
class v2_2(
    val displayLarge: U0.G_2 = U0.G_2.Default,
    val displayMedium: U0.G_2 = U0.G_2.Default,
    val displaySmall: U0.G_2 = U0.G_2.Default,
    val headlineLarge: U0.G_2 = U0.G_2.Default,
    val headlineMedium: U0.G_2 = U0.G_2.Default,
    val headlineSmall: U0.G_2 = U0.G_2.Default,
    val titleLarge: U0.G_2 = U0.G_2.Default,
    val titleMedium: U0.G_2 = U0.G_2.Default,
    val titleSmall: U0.G_2 = U0.G_2.Default,
    val bodyLarge: U0.G_2 = U0.G_2.Default,
    val bodyMedium: U0.G_2 = U0.G_2.Default,
    val bodySmall: U0.G_2 = U0.G_2.Default,
    val labelLarge: U0.G_2 = U0.G_2.Default,
    val labelMedium: U0.G_2 = U0.G_2.Default,
    val labelSmall: U0.G_2 = U0.G_2.Default
) {
    val a get() = displayLarge
    val b get() = displayMedium
    val c get() = displaySmall
    val d get() = headlineLarge
    val e get() = headlineMedium
    val f get() = headlineSmall
    val g get() = titleLarge
    val h get() = titleMedium
    val i get() = titleSmall
    val j get() = bodyLarge
    val k get() = bodyMedium
    val l get() = bodySmall
    val m get() = labelLarge
    val n get() = labelMedium
    val o get() = labelSmall
}

/** Shapes: extraSmall, small, medium, large, extraLarge, as a..e. */
class s1_2(
    val extraSmall: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(4f)),
    val small: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(8f)),
    val medium: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(12f)),
    val large: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(16f)),
    val extraLarge: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(28f))
) {
    val a get() = extraSmall
    val b get() = small
    val c get() = medium
    val d get() = large
    val e get() = extraLarge
}

/** Text: [b] with a string, [c] with a string or annotated string. */
object p2_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Number, fontSize: Number, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Number, textDecoration: Any?, textAlign: Any?, lineHeight: Number, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: U0.G_2?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = emitText(composer, "Text", text, modifier ?: Modifier)

    /** Text with a string or an annotated string, and inline content. */
    @JvmStatic
    fun c(
        text: CharSequence, modifier: Modifier?, color: Number, fontSize: Number, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Number, textDecoration: Any?, textAlign: Any?, lineHeight: Number, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: U0.G_2?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int
    ) = emitText(composer, "Text", text.toString(), modifier ?: Modifier)
}

/** Icon(painter, contentDescription, modifier, tint). */
object V_2 {
    @JvmStatic
    fun a(painter: y0.a_2, contentDescription: String?, modifier: Modifier?, tint: Number, composer: Composer, changed: Int, defaults: Int) =
        emitImage(composer, "Icon", painter, contentDescription, modifier ?: Modifier)
}

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
object S1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Any?, color: Number, contentColor: Number, tonalElevation: Number, shadowElevation: Number,
        border: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int
    ) = emitLayout(composer, modifier ?: Modifier, E.StackPolicy("Box", null, null), "Surface") { content.invoke(composer, 0) }
}

/** SnackbarHostState. */
class N1_2 : androidx.compose.material3.SnackbarHostState()

/** SnackbarHost(hostState, modifier, snackbar). */
object M1_2 {
    @JvmStatic
    fun b(hostState: androidx.compose.material3.SnackbarHostState, modifier: Modifier?, snackbar: Function3<Any?, Composer, Int, Unit>?, composer: Composer, changed: Int) {
        val data = hostState.currentSnackbarData
        emitLayout(composer, modifier ?: Modifier, null, "SnackbarHost") {
            if (data != null) {
                if (snackbar != null) snackbar.invoke(data, composer, 0) else androidx.compose.material3.Snackbar(data)
            }
        }
    }
}

/** A progress indicator's entry point, held in [a]: its [a] emits an indefinite progress node. */
class q_2 private constructor() {
    fun a(modifier: Modifier?, strokeWidth: Float, gap: Float, trackColor: Any?, color: Long, composer: Composer, changed: Int) =
        emitLayout(composer, modifier ?: Modifier, null, "Progress", null)

    companion object {
        @JvmField val a = q_2()
    }
}

/** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
class ButtonColors_2(val containerColor: Number, val contentColor: Number, val disabledContainerColor: Number, val disabledContentColor: Number)

/** The button colours' entry point, under the short name the chat buttons call. */
object s_2 {
    @JvmStatic
    fun a(containerColor: Number, contentColor: Number, disabledContainerColor: Number, disabledContentColor: Number, composer: Composer) =
        ButtonColors_2(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
object A_2 {
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Function3<E.e0_2, Composer, Int, Unit>, composer: Composer,
        changed: Int, defaults: Int
    ) = androidx.compose.material.emitClickable(composer, "Button", onClick, enabled, modifier ?: Modifier) {
        content.invoke(E.f0_2, composer, 0)
    }
}

/** SnackbarData, as a snackbar host's content slot receives it. */
typealias B1_2 = androidx.compose.material3.SnackbarData

/** CircularProgressIndicator(strokeWidth, strokeCap, changed, color, trackColor, composer, modifier): an indefinite progress node. */
object d1_2 {
    @JvmStatic
    fun a(strokeWidth: Float, strokeCap: Int, changed: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier?) =
        emitLayout(composer, modifier ?: Modifier, null, "Progress", null)
}

/**
 * TextFieldDefaults ([a] the object itself): [c] the field colours (the focused and unfocused
 * container and indicator colours), [b] the decoration box: the container, then the label, the
 * placeholder while the value is empty, the icons and the inner field, each a composable slot.
 */
object k2_2 {
    val a: k2_2 get() = this

    fun c(
        focusedContainer: Number, unfocusedContainer: Number, disabledContainer: Number, focusedIndicator: Number,
        unfocusedIndicator: Number, disabledIndicator: Number, composer: Composer
    ): List<Long> = listOf(focusedContainer, unfocusedContainer, disabledContainer, focusedIndicator, unfocusedIndicator, disabledIndicator)
        .map { it.toLong() }

    @Suppress("UNCHECKED_CAST")
    fun b(
        value: String, innerTextField: Function2<Composer, Int, Unit>, enabled: Boolean, interactionSource: Any?, isError: Boolean,
        visualTransformation: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        supportingText: Any?, shape: Any?, colors: Any?, contentPadding: Any?, container: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        fun slot(content: Any?) = (content as? Function2<Composer, Int, Any?>)?.invoke(composer, 0)
        slot(container)
        slot(label)
        if (value.isEmpty()) slot(placeholder)
        slot(leadingIcon)
        slot(prefix)
        innerTextField(composer, 0)
        slot(trailingIcon)
        slot(supportingText)
    }
}

/** TopAppBar(title, modifier, navigationIcon, actions, windowInsets, colors): the bar with its icon, title and actions. */
object m_2 {
    @JvmStatic
    fun d(
        title: Function2<Composer, Int, Unit>, modifier: Modifier?, navigationIcon: Function2<Composer, Int, Unit>?,
        actions: Function3<E.e0_2, Composer, Int, Unit>?, windowInsets: Any?, colors: Any?, composer: Composer, changed: Int
    ) = emitLayout(composer, modifier ?: Modifier, null, "TopAppBar") {
        navigationIcon?.invoke(composer, 0)
        title.invoke(composer, 0)
        actions?.invoke(E.f0_2, composer, 0)
    }
}

/** TopAppBarDefaults ([a] its instance): [b] the bar's colours, from its container colour. */
object u2_2 {
    @JvmField val a: u2_2 = this

    @JvmStatic
    fun b(containerColor: Number, composer: Composer): Any = containerColor
}

/** Divider(modifier, thickness (a Dp or its value), color). */
object P_2 {
    @JvmStatic
    fun a(modifier: Modifier?, thickness: Any, color: Number, composer: Composer, changed: Int, defaults: Int) =
        emitLayout(composer, modifier ?: Modifier, null, "Divider", null)
}
