/*
 * Stand-ins for Jetpack Compose's material classes (androidx.compose.material) under the short
 * names the compiled-form files use: Text (n4_2), Icon (t1_2), Divider (J0_2), Button (h0_2),
 * IconButton (s1_2), ButtonDefaults (b0_2), CircularProgressIndicator (o2_2), OutlinedTextField
 * (d4_2) with its colours (Q3_2, E0_2), DropdownMenuItem (L_2), MaterialTheme (A1_2), LocalColors
 * (p0_2), Typography (p4_2), Shapes (N2_2), ButtonColors (w0_2), TopAppBar (X_2), and the state helpers q_2
 * (mutableStateOf, collectAsState) that R8 merged in. They emit the same nodes as the real-named
 * components.
 */
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package R

import androidx.compose.foundation.emitImage
import androidx.compose.foundation.text.emitText
import androidx.compose.material.emitClickable
import androidx.compose.material.emitMaterialField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout
import kotlinx.coroutines.flow.StateFlow

/** LocalColors. */
object p0_2 {
    @JvmField val a_5 = staticCompositionLocalOf { androidx.compose.material.lightColors() }
}

/** MaterialTheme: [a] its colours, [b] its typography. */
object A1_2 {
    @JvmStatic fun a(composer: Composer): o0_2 = composer.consume(p0_2.a_5)
    @JvmStatic fun b(composer: Composer): p4_2 = composer.consume(androidx.compose.material.LocalTypography)
}

/** Typography: h1..h6, subtitle1, subtitle2, body1, body2, button, caption, overline (a..m). */
class p4_2(
    val defaultFontFamily: Z0.v_2? = null,
    val h1: U0.G_2 = U0.G_2(fontSize = androidx.compose.ui.unit.TextUnit(g1.m_2.pack(g1.m_2.SP, 96f))),
    val h2: U0.G_2 = U0.G_2.Default,
    val h3: U0.G_2 = U0.G_2.Default,
    val h4: U0.G_2 = U0.G_2.Default,
    val h5: U0.G_2 = U0.G_2.Default,
    val h6: U0.G_2 = U0.G_2.Default,
    val subtitle1: U0.G_2 = U0.G_2.Default,
    val subtitle2: U0.G_2 = U0.G_2.Default,
    val body1: U0.G_2 = U0.G_2.Default,
    val body2: U0.G_2 = U0.G_2.Default,
    val button: U0.G_2 = U0.G_2.Default,
    val caption: U0.G_2 = U0.G_2.Default,
    val overline: U0.G_2 = U0.G_2.Default
) {
    /** Compiled form: the family and the first six styles, [defaults] marking those left out. */
    constructor(defaultFontFamily: Z0.v_2?, h1: U0.G_2?, h2: U0.G_2?, h3: U0.G_2?, h4: U0.G_2?, h5: U0.G_2?, h6: U0.G_2?, defaults: Int) :
        this(defaultFontFamily, h1 ?: U0.G_2.Default, h2 ?: U0.G_2.Default, h3 ?: U0.G_2.Default, h4 ?: U0.G_2.Default,
            h5 ?: U0.G_2.Default, h6 ?: U0.G_2.Default)

    val a get() = h1
    val b get() = h2
    val c get() = h3
    val d get() = h4
    val e get() = h5
    val f get() = h6
    val g get() = subtitle1
    val h get() = subtitle2
    val i get() = body1
    val j get() = body2
    val k get() = button
    val l get() = caption
    val m get() = overline
}

/** Shapes: small, medium, large (a..c). */
class N2_2(
    val small: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(4f)),
    val medium: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(4f)),
    val large: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(0f))
) {
    val a get() = small
    val b get() = medium
    val c get() = large
}

/** ButtonColors: background, content, disabled background, disabled content. */
class w0_2(val backgroundColor: Long, val contentColor: Long, val disabledBackgroundColor: Long, val disabledContentColor: Long)

/** TextFieldColors. */
class E0_2

/** Text: [b] with a string, [c] with an annotated string. */
object n4_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Number, fontSize: Number, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Number, textDecoration: Any?, textAlign: Any?, lineHeight: Number, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: U0.G_2?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = emitText(composer, "Text", text, modifier ?: Modifier)

    @JvmStatic
    fun c(
        text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Number, fontSize: Number, fontStyle: Any?,
        fontWeight: Any?, fontFamily: Any?, letterSpacing: Number, textDecoration: Any?, textAlign: Any?, lineHeight: Number,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: U0.G_2?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = emitText(composer, "Text", text.text, modifier ?: Modifier)
}

/** Icon(painter, contentDescription, modifier, tint). */
object t1_2 {
    @JvmStatic
    fun a(painter: y0.a_2, contentDescription: String?, modifier: Modifier?, tint: Number, composer: Composer, changed: Int, defaults: Int) =
        emitImage(composer, "Icon", painter, contentDescription, modifier ?: Modifier)
}

/** Divider(modifier, color, thickness, startIndent). */
object J0_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Number, thickness: Number, startIndent: Number, composer: Composer, changed: Int, defaults: Int) =
        emitLayout(composer, modifier ?: Modifier, null, "Divider", null)
}

/** Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content). */
object h0_2 {
    @JvmStatic
    fun a(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?,
        border: Any?, colors: Any?, contentPadding: Any?, content: Function3<E.e0_2, Composer, Int, Unit>, composer: Composer,
        changed: Int, defaults: Int
    ) = emitClickable(composer, "Button", { onClick.invoke() }, if (defaults and 4 != 0) true else enabled, modifier ?: Modifier) {
        content.invoke(E.f0_2, composer, 0)
    }
}

/** IconButton(onClick, modifier, enabled, interactionSource, content). */
object s1_2 {
    @JvmStatic
    fun a(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) =
        emitClickable(composer, "IconButton", { onClick.invoke() }, if (defaults and 4 != 0) true else enabled, modifier ?: Modifier) {
            content.invoke(composer, 0)
        }
}

/** ButtonDefaults: [a] buttonColors (and, as a field, the content padding), [b] elevation. */
object b0_2 {
    @JvmField val a: androidx.compose.foundation.layout.PaddingValues = androidx.compose.material.ButtonDefaults.ContentPadding

    @JvmStatic
    fun a(backgroundColor: Number, contentColor: Number, disabledBackgroundColor: Number, composer: Composer, changed: Int, defaults: Int): w0_2 =
        w0_2(backgroundColor.toLong(), contentColor.toLong(), disabledBackgroundColor.toLong(), contentColor.toLong())

    @JvmStatic
    fun b(defaultElevation: Number, pressedElevation: Number, disabledElevation: Number, hoveredElevation: Number, focusedElevation: Number, composer: Composer, changed: Int, defaults: Int): Any =
        defaultElevation.toFloat()
}

/** CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap). */
object o2_2 {
    @JvmStatic
    fun b(modifier: Modifier?, color: Number, strokeWidth: Number, backgroundColor: Number, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) =
        emitLayout(composer, modifier ?: Modifier, null, "Progress", null)
}

/** TextFieldDefaults: [h] outlinedTextFieldColors. */
object Q3_2 {
    @JvmStatic
    fun h(
        textColor: Number, disabledTextColor: Number, cursorColor: Number, focusedBorderColor: Number, unfocusedBorderColor: Number,
        disabledBorderColor: Number, backgroundColor: Number, leadingIconColor: Number, trailingIconColor: Number,
        focusedLabelColor: Number, unfocusedLabelColor: Number, composer: Composer, defaults: Int
    ): E0_2 = E0_2()
}

/** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, ...). */
object d4_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Function2<Composer, Int, Unit>?, placeholder: Function2<Composer, Int, Unit>?, leadingIcon: Function2<Composer, Int, Unit>?,
        trailingIcon: Function2<Composer, Int, Unit>?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = emitMaterialField(
        composer, value, { onValueChange.invoke(it) }, enabled && !readOnly, modifier ?: Modifier,
        label?.let { { it.invoke(composer, 0) } }, placeholder?.let { { it.invoke(composer, 0) } },
        leadingIcon?.let { { it.invoke(composer, 0) } }, trailingIcon?.let { { it.invoke(composer, 0) } }
    )
}

/** DropdownMenuItem(onClick, modifier, enabled, contentPadding, interactionSource, content). */
object L_2 {
    @JvmStatic
    fun b(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, contentPadding: Any?, interactionSource: Any?, content: Function3<E.e0_2, Composer, Int, Unit>, composer: Composer, changed: Int) =
        emitClickable(composer, "MenuItem", { onClick.invoke() }, true, modifier ?: Modifier) { content.invoke(E.f0_2, composer, 0) }
}

/** State helpers: [i] mutableStateOf, [d] collectAsState of a state flow. */
object q_2 {
    @JvmStatic
    fun <T> i(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    @JvmStatic
    fun <T> d(flow: StateFlow<T>, composer: Composer): State<T> = androidx.compose.runtime.collectFlow(flow, flow.value, composer)

    /** Source form, with the current composer. */
    @JvmStatic
    fun <T> d(flow: StateFlow<T>): State<T> = d(flow, androidx.compose.runtime.currentComposer)
}

/** DismissValue, by ordinal; [c] the state holding it. */
@JvmInline
value class H0_2(val ordinal: Int) {
    val c: androidx.compose.runtime.State<androidx.compose.material3.DismissValue>
        get() = androidx.compose.runtime.mutableStateOf(androidx.compose.material3.DismissValue.values()[ordinal])
}

/** TopAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation); the title is composed in either form. */
object X_2 {
    @JvmStatic
    fun d(
        title: Any, modifier: Modifier?, navigationIcon: Function2<Composer, Int, Unit>?, actions: Function3<E.e0_2, Composer, Int, Unit>,
        backgroundColor: Long, contentColor: Long, elevation: Float, composer: Composer, changed: Int, defaults: Int
    ) = emitLayout(composer, modifier ?: Modifier, null, "TopAppBar") {
        navigationIcon?.invoke(composer, 0)
        if (title is Function2<*, *, *>) (title as Function2<Composer, Int, Any?>).invoke(composer, 0) else (title as Function0<Any?>).invoke()
        actions.invoke(E.f0_2, composer, 0)
    }
}
