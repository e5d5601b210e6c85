/*
 * Stand-ins for Jetpack Compose's text input values (androidx.compose.ui.text.input) under the
 * short names the files use: TextFieldValue (M_2), VisualTransformation (a0_2).
 */
@file:Suppress("unused", "ClassName")

package a1

import androidx.compose.ui.text.TextRange

/** TextFieldValue: the text ([a]) of a field and its selection. */
class M_2(@JvmField val a: U0.b_2, val selection: TextRange = TextRange(a.length)) {
    constructor(text: String = "", selection: TextRange = TextRange(text.length)) : this(U0.b_2(text), selection)

    val text: String get() = a.text
    val annotatedString: U0.b_2 get() = a

    fun copy(text: String = this.text, selection: TextRange = this.selection) = M_2(text, selection)

    override fun equals(other: Any?) = other is M_2 && other.text == text && other.selection == selection
    override fun hashCode() = text.hashCode()
    override fun toString() = "TextFieldValue(text='$text', selection=$selection)"
}

/** VisualTransformation: how a field shows its text. */
fun interface a0_2 {
    fun filter(text: U0.b_2): U0.b_2

    companion object {
        val None: a0_2 = a0_2 { it }
    }
}
