/*
 * Describes a search cell whose text lives in a Compose MutableState and whose callbacks are all
 * optional.
 */
package app.coupon.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The default state uses neverEqualPolicy, so writing an equal TextFieldValue still notifies
 * readers. Each instance built without text gets its own state, but copy() shares the same
 * MutableState object.
 */
data class SearchItemCellModel(
    val text: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(), neverEqualPolicy()),
    val hint: String? = null,
    val tag: Any? = null,
    val isFocused: Boolean = false,
    val enabled: Boolean = true,
    val onTextChanged: ((TextFieldValue) -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onFocus: ((Any?) -> Unit)? = null
)
