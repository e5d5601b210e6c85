package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.coupon.model.SearchItemCellModel

/**
 * Source forms of InputField for a search cell (its compiled form is InputFieldKt2),
 * and of PainterWithLabel, on its compiled form: the address search screen calls these.
 * The field shows the cell's text state, its hint while empty, and hands each edit to the cell; a
 * clearable cell with text shows its clear button.
 */
@Composable
fun InputField(state: SearchItemCellModel, modifier: Modifier) {
    TextField(
        value = state.text.value,
        onValueChange = { state.text.value = it; state.onTextChanged?.invoke(it) },
        modifier = modifier,
        enabled = state.enabled,
        placeholder = state.hint?.let { hint -> { Text(hint) } },
        // As the compiled form shows it: the cell's clear, while there is text and the field is enabled.
        trailingIcon = state.onClear?.takeIf { state.text.value.text.isNotEmpty() && state.enabled }?.let { clear ->
            { IconButton(onClick = clear) { Icon(painterResource(R.drawable.ic_close_24), contentDescription = null) } }
        },
        singleLine = true,
    )
}

/** The painter above its label, as its compiled form (PainterLabelKt) draws it. */
@Composable
fun PainterWithLabel(modifier: Modifier, painter: y0.a_2, text: String) =
    PainterWithLabel(modifier, painter, text, androidx.compose.runtime.currentComposer, 0)
