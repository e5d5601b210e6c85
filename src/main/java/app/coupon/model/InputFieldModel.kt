/*
 * Holds the immutable state and callbacks for one input field. Its value and focus callbacks
 * default to no-ops and receive the field's tag, so one handler can tell several fields apart. The
 * click and clear callbacks are nullable instead.
 */
package app.coupon.model

import androidx.compose.ui.text.input.VisualTransformation
import app.coupon.cell.IconModel

/**
 * Data class equality also compares the lambdas by reference, so two models with new lambda
 * instances are unequal even when all their text matches.
 */
data class InputFieldModel(
    val title: String? = null,
    val subtitle: String? = null,
    val value: String? = null,
    val hint: String? = null,
    val maxCount: Int? = null,
    val tag: Any? = null,
    val errorText: String? = null,
    val isFocused: Boolean = false,
    val isEnabled: Boolean = true,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val onValueChange: (value: String, tag: Any?) -> Unit = { _, _ -> },
    val onFocusChange: (isFocused: Boolean, tag: Any?) -> Unit = { _, _ -> },
    val suggestions: List<String> = emptyList(),
    val trailingIcon: IconModel? = null,
    val onClick: (() -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onDismissSuggestions: () -> Unit = {}
)
