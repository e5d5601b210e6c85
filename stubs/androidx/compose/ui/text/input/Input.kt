/*
 * Stand-in for Jetpack Compose's text input values (androidx.compose.ui.text.input), with the
 * classes of package a1.
 */
@file:Suppress("unused")

package androidx.compose.ui.text.input

typealias TextFieldValue = a1.M_2
typealias VisualTransformation = a1.a0_2

class PasswordVisualTransformation(val mask: Char = '\u2022') : a1.a0_2 {
    /**
     * This stub gives only the masked text, where Compose returns a TransformedText with an
     * identity offset mapping.
     */
    override fun filter(text: U0.b_2): U0.b_2 = U0.b_2(mask.toString().repeat(text.length))
}

@JvmInline
value class KeyboardType(val value: Int) {
    companion object {
        val Unspecified = KeyboardType(0)
        val Text = KeyboardType(1)
        val Ascii = KeyboardType(2)
        val Number = KeyboardType(3)
        val Phone = KeyboardType(4)
        val Uri = KeyboardType(5)
        val Email = KeyboardType(6)
        val Password = KeyboardType(7)
        val NumberPassword = KeyboardType(8)
        val Decimal = KeyboardType(9)
    }
}

@JvmInline
value class ImeAction(val value: Int) {
    companion object {
        val Unspecified = ImeAction(-1)
        val Default = ImeAction(1)
        val None = ImeAction(0)
        val Go = ImeAction(2)
        val Search = ImeAction(3)
        val Send = ImeAction(4)
        val Previous = ImeAction(5)
        val Next = ImeAction(6)
        val Done = ImeAction(7)
    }
}

@JvmInline
value class KeyboardCapitalization(val value: Int) {
    companion object {
        val None = KeyboardCapitalization(0)
        val Characters = KeyboardCapitalization(1)
        val Words = KeyboardCapitalization(2)
        val Sentences = KeyboardCapitalization(3)
    }
}
