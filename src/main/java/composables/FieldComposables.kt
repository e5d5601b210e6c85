package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.TextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

/*
 * The form blocks, with their restart lambdas in this package (ChipListContent,
 * ChipRowContent, LabelContent, TextFieldContent, TextInputContent, CheckboxContent, IconButtonContent,
 * DropdownContent, BadgeContent).
 */

object ChipComposables {
    /** A row of chips, one text each; [enabled] dims them. */
    @JvmStatic
    fun ChipList(chips: List<*>, enabled: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_451)
        Row {
            for (chip in chips) Text(chip.toString(), color = if (enabled) Color.Unspecified else Color.Gray)
        }
        composer.endRestartGroup()?.updateScope(ChipListContent(changed, chips, enabled) as (Composer, Int) -> Unit)
    }

    /** The entries of [dropdown], one icon row each, handing a pick to [onChecked]; none when hidden. */
    @JvmStatic
    fun DropdownItem(dropdown: ListItemTrailing.Dropdown, enabled: Boolean, onChecked: (ListItemTrailing.Dropdown.Item) -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_454)
        if (!dropdown.hide) {
            for (item in dropdown.items) {
                Row(Modifier.clickable(enabled && item.enabled) { onChecked(item) }) {
                    Icon(painterResource(item.icon), item.id)
                }
            }
        }
        composer.endRestartGroup()?.updateScope(CheckboxContent(dropdown, enabled, onChecked, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The dropdown field (its restart lambda DropdownContent): the field's input, then, while the
     * state is expanded, the entries of its current dropdown; a picked entry becomes the state's
     * value, goes to [onSelect] and closes the list. [maxLines], [minLines], [textStyle] and
     * [contentModifier] only shape how it is drawn.
     */
    @JvmStatic
    fun Dropdown(
        state: DropdownState, enabled: Boolean, maxLines: Int, modifier: Modifier, onSelect: ((ListItemTrailing.Dropdown.Item) -> Unit)?,
        minLines: Int, textStyle: Int, contentModifier: interaction.ContentModifier?, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.startRestartGroup(-1_203_917_456)
        Column(modifier) {
            TextFieldInput(state, enabled, ImeAction.Done)
            val dropdown = state.currentItem.collectAsState().value as? ListItemTrailing.Dropdown
            if (state.isExpanded.collectAsState().value && dropdown != null) {
                for (item in dropdown.items) {
                    Row(Modifier.clickable(enabled && item.enabled) {
                        state.onDropdownValueChange(item)
                        onSelect?.invoke(item)
                        state.setExpanded(false)
                    }) {
                        Icon(painterResource(item.icon), item.id)
                    }
                }
            }
        }
        composer.endRestartGroup()?.updateScope(
            DropdownContent(state, enabled, maxLines, modifier, onSelect, minLines, textStyle, contentModifier, changed, defaults) as (Composer, Int) -> Unit
        )
    }

    /**
     * The dropdown's badge (its restart lambda BadgeContent): its icon, where it has one, then
     * [content]; while [enabled] and the dropdown is, a tap opens or closes the dropdown.
     */
    @JvmStatic
    fun Badge(modifier: Modifier, state: DropdownState, enabled: Boolean, iconRes: Int?, content: h0.a_2, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1_203_917_457)
        val isExpanded = state.isExpanded.collectAsState().value
        Row(modifier.clickable(enabled && state.isEnabled) { state.setExpanded(!isExpanded) }) {
            if (iconRes != null) Icon(painterResource(iconRes), null)
            content.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateScope(BadgeContent(modifier, state, enabled, iconRes, content, changed, defaults) as (Composer, Int) -> Unit)
    }

    /** The trailing icon of a list item, a button when it has a click. */
    @JvmStatic
    fun IconButton(trailing: ListItemTrailing.Trailing, enabled: Boolean, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1_203_917_455)
        val description = trailing.contentDescription?.let { stringResource(it) }
        val onClick = trailing.onClick
        if (onClick == null) {
            Icon(painterResource(trailing.idRes), description, modifier)
        } else {
            IconButton(onClick, modifier, enabled) { Icon(painterResource(trailing.idRes), description) }
        }
        composer.endRestartGroup()?.updateScope(IconButtonContent(trailing, enabled, modifier, changed, defaults) as (Composer, Int) -> Unit)
    }
}

object LabelComposables {
    @JvmStatic
    fun Label(label: String, modifier: Modifier, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1_203_917_452)
        Text(label, modifier, color = if (enabled) Color.Unspecified else Color.Gray)
        composer.endRestartGroup()?.updateScope(LabelContent(label, modifier, enabled, changed, defaults) as (Composer, Int) -> Unit)
    }
}

object TextFieldComposables {
    /** A field under [label] with [hint] as its placeholder; what is typed goes to [onChange]. */
    @JvmStatic
    fun TextField(
        modifier: Modifier, label: String, enabled: Boolean, hint: String, readOnly: Boolean,
        onChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.startRestartGroup(-1_203_917_453)
        val text = remember { mutableStateOf("") }
        TextField(
            text.value,
            { text.value = it; onChange(it) },
            modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = { Text(label) },
            placeholder = { Text(hint) }
        )
        composer.endRestartGroup()?.updateScope(
            TextFieldContent(modifier, label, enabled, hint, readOnly, onChange, changed, defaults) as (Composer, Int) -> Unit
        )
    }
}

object MessageItemCall {
    /** A clickable value with its optional icon, in [color], or in red when [isError]. */
    @JvmStatic
    fun TextInput(value: String, iconRes: Int?, enabled: Boolean, color: Long, isError: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_454)
        Row(Modifier.clickable(enabled) { onClick() }) {
            if (iconRes != null) Icon(painterResource(iconRes), null)
            Text(value, color = if (isError) Color.Red else Color(color))
        }
        composer.endRestartGroup()?.updateScope(
            TextInputContent(value, iconRes, enabled, color, isError, onClick, changed) as (Composer, Int) -> Unit
        )
    }
}
