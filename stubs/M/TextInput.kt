/*
 * Stand-ins for Jetpack Compose's foundation text options (androidx.compose.foundation.text)
 * under the short names the files use: KeyboardOptions (C0_2), KeyboardActions (B0_2),
 * KeyboardActionScope (A0_2).
 */
@file:Suppress("unused", "ClassName")

package M

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions: what keyboard a field asks for. */
class C0_2(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    val autoCorrect: Boolean = true,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Default
) {
    /** Compiled form: capitalization, keyboard type and IME action as ints, [defaults] marking those left out. */
    constructor(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int) : this(
        KeyboardCapitalization(if (defaults and 1 != 0) 0 else capitalization), true,
        KeyboardType(if (defaults and 4 != 0) 1 else keyboardType), ImeAction(if (defaults and 8 != 0) 1 else imeAction)
    )

    /** Source form under the newer name of [autoCorrect]. */
    constructor(autoCorrectEnabled: Boolean, keyboardType: KeyboardType = KeyboardType.Text, imeAction: ImeAction = ImeAction.Default) :
        this(KeyboardCapitalization.None, autoCorrectEnabled, keyboardType, imeAction)

    fun copy(
        capitalization: KeyboardCapitalization = this.capitalization,
        autoCorrect: Boolean = this.autoCorrect,
        keyboardType: KeyboardType = this.keyboardType,
        imeAction: ImeAction = this.imeAction
    ) = C0_2(capitalization, autoCorrect, keyboardType, imeAction)

    companion object {
        val Default = C0_2()
    }
}

/** KeyboardActionScope. */
interface A0_2 {
    fun defaultKeyboardAction(imeAction: ImeAction) {}
}

/** KeyboardActions: what the IME actions do. */
class B0_2(
    val onDone: (A0_2.() -> Unit)? = null,
    val onGo: (A0_2.() -> Unit)? = null,
    val onNext: (A0_2.() -> Unit)? = null,
    val onPrevious: (A0_2.() -> Unit)? = null,
    val onSearch: (A0_2.() -> Unit)? = null,
    val onSend: (A0_2.() -> Unit)? = null
) {
    constructor(onAny: A0_2.() -> Unit) : this(onAny, onAny, onAny, onAny, onAny, onAny)

    /** Compiled form: done, go, next and search actions, [defaults] marking those left out. */
    constructor(onDone: Function1<A0_2, Unit>?, onGo: Function1<A0_2, Unit>?, onNext: Function1<A0_2, Unit>?, onSearch: Function1<A0_2, Unit>?, defaults: Int) :
        this(onDone, onGo, onNext, null, onSearch, null)

    /** Runs the action for the keyboard's [imeAction] key, if one is given. */
    fun perform(imeAction: ImeAction) {
        val action = when (imeAction) {
            ImeAction.Done -> onDone
            ImeAction.Go -> onGo
            ImeAction.Next -> onNext
            ImeAction.Previous -> onPrevious
            ImeAction.Search -> onSearch
            ImeAction.Send -> onSend
            else -> null
        }
        action?.invoke(object : A0_2 {})
    }

    companion object {
        val Default = B0_2()
    }
}
