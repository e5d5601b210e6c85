/*
 * Every composable here follows one pattern. It opens a restart group with its own key and draws
 * surfaces, switches, text or boxes from its arguments. It then ends the group and, when a scope
 * comes back, passes a forwarder holding the same arguments to updateScope, so Compose can call it
 * again alone. No block keeps state: selected, toggled and enabled flags come from the caller, and
 * clicks leave through callbacks. Form reuses PaymentOptionRow for each saved option, and
 * PaymentMethodList takes its row content from PaymentItemRowBuilder.
 */
package app.ui.wrappers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Checkbox
import androidx.compose.material.Switch
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import options.OptionsState

/*
 * The payment sheet's small blocks, with their restart lambdas in this package
 * (AmountForwarder, SimpleComposableForwarder, LabelForwarder, IconTextForwarder, ElevationContent,
 * ToggleContentComposable, ToggleOptionContent, ToggleAdapter, StringForwarder, TitleContent,
 * ToggleForwarder, CounterForwarder, ModifiedForwarder, ContentCardForwarder, LabelledCardForwarder,
 * PaymentOptionRowContent(Preview), PaymentSheetContentComposable): each shows its
 * arguments and hands its click on.
 */

object CardComposables {
    /**
     * The box is clickable only while enabled. color is read by Color(Long) as a packed ARGB value
     * and tints an empty Surface. kind is not read here; it only reaches AmountForwarder.
     */
    @JvmStatic
    fun Amount(kind: Int, enabled: Boolean, color: Long, content: Function0<*>, composer: Composer, changed: Int) {
        // The key names this group to Compose and must stay the same on every recomposition of
        // this function.
        composer.startRestartGroup(-1_203_917_431)
        Box(if (enabled) Modifier.clickable { content.invoke() } else Modifier) {
            Surface(color = Color(color)) {}
        }
        // AmountForwarder takes the arguments in the same order, without the composer, so a new
        // parameter must be added in both places.
        composer.endRestartGroup()?.updateScope(AmountForwarder(kind, enabled, color, content, changed) as (Composer, Int) -> Unit)
    }

    /**
     * ContentCard and LabelledCard draw the same card through SelectableCard. weight becomes its
     * shadow elevation in dp, and cardState only reaches the forwarder.
     */
    @JvmStatic
    fun ContentCard(weight: Float, changed: Int, cardState: CardState, composer: Composer, onClick: Function0<*>, selected: Boolean, enabled: Boolean) {
        composer.startRestartGroup(-1_203_917_445)
        SelectableCard(weight, onClick, selected, enabled)
        composer.endRestartGroup()?.updateScope(ContentCardForwarder(weight, changed, cardState, onClick, selected, enabled) as (Composer, Int) -> Unit)
    }

    /**
     * Only the group key and LabelledCardForwarder set this apart from ContentCard, so a change to
     * the card's look belongs in SelectableCard.
     */
    @JvmStatic
    fun LabelledCard(weight: Float, changed: Int, cardState: CardState, composer: Composer, onClick: Function0<*>, selected: Boolean, enabled: Boolean) {
        composer.startRestartGroup(-1_203_917_446)
        SelectableCard(weight, onClick, selected, enabled)
        composer.endRestartGroup()?.updateScope(LabelledCardForwarder(weight, changed, cardState, onClick, selected, enabled) as (Composer, Int) -> Unit)
    }

    /** A card raised by [elevation] that shows whether it is selected and hands a click on. */
    private fun SelectableCard(elevation: Float, onClick: Function0<*>, selected: Boolean, enabled: Boolean) {
        // selectable reports the selected state and turns taps into onClick only while enabled; an
        // elevation of 2f gives a 2.dp shadow.
        Surface(Modifier.selectable(selected, enabled) { onClick.invoke() }, shadowElevation = elevation.dp) {}
    }

    /**
     * Composes an empty Box without a modifier; changed is only carried to
     * SimpleComposableForwarder.
     */
    @JvmStatic
    fun Placeholder(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1_203_917_432)
        Box(Modifier)
        composer.endRestartGroup()?.updateScope(SimpleComposableForwarder(changed) as (Composer, Int) -> Unit)
    }
}

/**
 * Shows text with the caller's modifier; LabelForwarder takes changed first, then modifier and
 * text.
 */
object FieldLabel {
    @JvmStatic
    fun show(changed: Int, composer: Composer, modifier: Modifier, text: String) {
        composer.startRestartGroup(-1_203_917_433)
        Text(text, modifier)
        composer.endRestartGroup()?.updateScope(LabelForwarder(changed, modifier, text) as (Composer, Int) -> Unit)
    }
}

/**
 * The icon is drawn only for a non-null resource id and is always tinted with color. The text
 * takes color only while enabled and is gray otherwise, so a disabled row keeps a colored icon.
 * defaults is only forwarded.
 */
object IconText {
    @JvmStatic
    fun show(icon: Int?, text: String, color: Long, modifier: Modifier, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1_203_917_434)
        Row(modifier) {
            if (icon != null) Icon(painterResource(icon), null, tint = Color(color))
            Text(text, color = if (enabled) Color(color) else Color.Gray)
        }
        composer.endRestartGroup()?.updateScope(IconTextForwarder(icon, text, color, modifier, enabled, changed, defaults) as (Composer, Int) -> Unit)
    }
}

object SavedPaymentOptionItems {
    /**
     * A saved option's row, raised by [elevation]; a click hands its option to [onSelected]. While
     * [editing] the row is not picked: an enabled one shows a control handing its option to [onModify].
     */
    @JvmStatic
    fun PaymentOptionRow(
        state: OptionsState.Item, elevation: Float, selected: Boolean, enabled: Boolean, editing: Boolean,
        onModify: (Any?) -> Unit, onSelected: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1_203_917_447)
        // The row's tap calls this wrapper of onSelected and state, not onSelected itself.
        val select = SelectedPaymentCallback(onSelected, state)
        // Taps select only when enabled and not editing. With enabled true and editing true, the
        // row ignores taps but shows the modify control. With enabled false, it shows neither.
        Surface(modifier.selectable(selected, enabled && !editing) { select.invoke() }, shadowElevation = elevation.dp) {
            if (enabled && editing) Surface(Modifier.clickable { onModify(state.option) }) {}
        }
        composer.endRestartGroup()?.updateScope(
            PaymentOptionRowContent(state, elevation, selected, enabled, editing, onModify, onSelected, modifier, changed) as (Composer, Int) -> Unit
        )
    }

    /** The sheet: a progress indicator while [loading]; back dismisses it. */
    @JvmStatic
    fun PaymentSheetContent(
        sheetState: OptionsState, elevation: Float, expanded: Boolean, enabled: Boolean, loading: Boolean, onDismiss: Function0<*>,
        onSelect: (Any?) -> Unit, onConfirm: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int
    ) {
        // BackHandler intercepts back only while enabled. With enabled false, the press goes on to
        // the next handler and onDismiss is not called.
        composer.startRestartGroup(-1_203_917_448)
        BackHandler(enabled) { onDismiss.invoke() }
        Column(modifier) {
            // sheetState, elevation, expanded, onSelect and onConfirm are not used in drawing;
            // they only reach the forwarder.
            if (loading) CircularProgressIndicator()
        }
        composer.endRestartGroup()?.updateScope(
            PaymentSheetContentComposable(sheetState, elevation, expanded, enabled, loading, onDismiss, onSelect, onConfirm, modifier, changed)
                as (Composer, Int) -> Unit
        )
    }

    /**
     * Draws an empty Surface raised by elevation that runs onClick on a tap while enabled. Its
     * forwarder is ElevationContent.
     */
    @JvmStatic
    fun ClickableOption(elevation: Float, enabled: Boolean, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_435)
        Surface(modifier.clickable(enabled) { onClick.invoke() }, shadowElevation = elevation.dp) {}
        composer.endRestartGroup()?.updateScope(ElevationContent(elevation, enabled, onClick, modifier, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The Switch passes its new value to onClick, but its position comes only from active, so it
     * moves only once the caller passes the new value back.
     */
    @JvmStatic
    fun ToggleContent(elevation: Float, active: Boolean, enabled: Boolean, onClick: (Boolean) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_436)
        Surface(modifier, shadowElevation = elevation.dp) {
            Switch(active, onClick, enabled = enabled)
        }
        composer.endRestartGroup()?.updateScope(ToggleContentComposable(elevation, active, enabled, onClick, modifier, changed) as (Composer, Int) -> Unit)
    }

    /**
     * Draws the same as ToggleContent; only the group key and ToggleOptionContent differ.
     */
    @JvmStatic
    fun ToggleOption(elevation: Float, toggled: Boolean, enabled: Boolean, onToggle: (Boolean) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_437)
        Surface(modifier, shadowElevation = elevation.dp) {
            Switch(toggled, onToggle, enabled = enabled)
        }
        composer.endRestartGroup()?.updateScope(ToggleOptionContent(elevation, toggled, enabled, onToggle, modifier, changed) as (Composer, Int) -> Unit)
    }
}

object SwitchRow {
    @JvmStatic
    fun show(checked: Boolean, onToggle: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_438)
        // The Switch's new value is dropped and onToggle takes no argument, so the caller must
        // flip its own state and pass it back as checked.
        Switch(checked, { onToggle.invoke() })
        composer.endRestartGroup()?.updateScope(ToggleAdapter(checked, onToggle, changed) as (Composer, Int) -> Unit)
    }
}

object TextBlocks {
    @JvmStatic
    fun Title(title: String, composer: Composer, changed: Int) {
        // Shows title as plain text; TitleUi.Title adds an optional icon beside it.
        composer.startRestartGroup(-1_203_917_439)
        Text(title)
        composer.endRestartGroup()?.updateScope(StringForwarder(title, changed) as (Composer, Int) -> Unit)
    }

    /** An empty box taking [modifier]'s room. */
    @JvmStatic
    fun EmptyBox(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_441)
        // The box has no content, so with a bare Modifier it takes no room.
        Box(modifier)
        composer.endRestartGroup()?.updateScope(ComposableTripleForwarder(modifier, changed, 0) as (Composer, Int) -> Unit)
    }
}

object TitleUi {
    @JvmStatic
    fun Title(title: String, iconRes: Int?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_440)
        // The icon comes first, only when iconRes is non-null, and the title follows on the same
        // line.
        Row {
            if (iconRes != null) Icon(painterResource(iconRes), null)
            Text(title)
        }
        composer.endRestartGroup()?.updateScope(TitleContent(title, iconRes, changed) as (Composer, Int) -> Unit)
    }
}

object FormComposables {
    /**
     * The saved options in a row (FormForwarder's restart): each option's row, marked when it is
     * [config] and the row is not [editing], hands a pick to [onValidate] and, while [editing], its
     * option to [onChanged], all disabled while [processing]; then the option that runs [onSelected].
     */
    @JvmStatic
    fun Form(
        items: List<OptionsState.Item>, config: OptionsState.Item?, editing: Boolean, processing: Boolean, onSelected: Function0<*>,
        onValidate: (Any?) -> Unit, onChanged: (Any?) -> Unit, modifier: Modifier, state: LazyListState, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1_203_917_514)
        LazyRow(modifier, state) {
            // For each option, onChanged becomes the row's onModify and onValidate its onSelected,
            // with elevation 0 and changed 0. For example, with config equal to items[1] and
            // nothing editing or processing, only row 1 is marked and every row can be tapped.
            // With editing on, no row is marked and each enabled row shows its modify control.
            items(items.size) { index ->
                val item = items[index]
                SavedPaymentOptionItems.PaymentOptionRow(item, 0f, item == config && !editing, !processing, editing, onChanged, onValidate, Modifier, currentComposer, 0)
            }
            item {
                // This trailing item comes after every option row and runs onSelected only when
                // neither processing nor editing.
                Surface(Modifier.clickable(!processing && !editing) { onSelected.invoke() }) {}
            }
        }
        composer.endRestartGroup()?.updateScope(
            FormForwarder(items, config, editing, processing, onSelected, onValidate, onChanged, modifier, state, changed) as (Composer, Int) -> Unit
        )
    }

    /** How many of [limit] are used, as "count/limit". */
    @JvmStatic
    fun Counter(holder: holder.StateHolder, enabled: Boolean, count: Int, limit: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_442)
        // With count 3 and limit 10 the text reads 3/10. Color.Unspecified keeps the default text
        // color while enabled. holder is only forwarded.
        Text("$count/$limit", color = if (enabled) Color.Unspecified else Color.Gray)
        composer.endRestartGroup()?.updateScope(CounterForwarder(holder, enabled, count, limit, changed) as (Composer, Int) -> Unit)
    }
}

object ToggleComposables {
    /** A row with a checkbox showing [checked]. */
    @JvmStatic
    fun CheckedRow(checked: Boolean, position: Int, data: check.CheckedData, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_443)
        Row(modifier) {
            // The Checkbox has a null onCheckedChange, so it only shows checked. position and data
            // only reach ModifiedForwarder.
            Checkbox(checked, null)
        }
        composer.endRestartGroup()?.updateScope(ModifiedForwarder(checked, position, data, modifier, changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun Toggle(checked: Boolean, enabled: Boolean, onToggle: Function0<*>, label: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_441)
        Row {
            Text(label)
            // The label comes before the switch. The switch's new value is dropped in favour of
            // onToggle, so the caller flips checked.
            Switch(checked, { onToggle.invoke() }, enabled = enabled)
        }
        composer.endRestartGroup()?.updateScope(ToggleForwarder(checked, enabled, onToggle, label, changed) as (Composer, Int) -> Unit)
    }
}

/** The payment method tab, restarted by ExpandedPaymentItemContent. */
object SyncOrderKeys {
    /** A card raised by [elevation] showing [title], selected by [border], handing a click on while [checked]. */
    @JvmStatic
    fun Content(
        elevation: Float, level: Int, label: String, data: styles.StyleConfig, title: String, border: Boolean, checked: Boolean,
        endPadding: Boolean, subtitle: String, modifier: Modifier, onClick: Function0<*>, composer: Composer, changed: Int, changed1: Int,
    ) {
        composer.startRestartGroup(-1_203_917_512)
        // With border true and checked false, the card shows as selected but ignores taps. Only
        // title is drawn; level, label, data, endPadding and subtitle only reach the forwarder.
        Surface(modifier.selectable(border, checked) { onClick.invoke() }, shadowElevation = elevation.dp) {
            Text(title)
        }
        composer.endRestartGroup()?.updateScope(
            ExpandedPaymentItemContent(elevation, level, label, data, title, border, checked, endPadding, subtitle, modifier, onClick, changed, changed1)
                as (Composer, Int) -> Unit
        )
    }
}

/** The payment method list, restarted by PaymentMethodListContent. */
object PaymentMethodsUi {
    /** A row of [items]' tabs (PaymentItemRowBuilder: each showing its code), the one at [selected] marked; a tap hands its item to [onSelect] while [enabled]. */
    @JvmStatic
    fun PaymentMethodList(
        items: List<lpm.LpmItem>, selected: Int, enabled: Boolean, selectionState: selection.PaymentSelectionState?, onSelect: (lpm.LpmItem) -> Unit,
        imageLoader: styles.StyleConfig, modifier: Modifier, state: LazyListState, composer: Composer, changed: Int,
    ) {
        // PaymentItemRowBuilder is cast to a LazyListScope extension and serves as the row's
        // content. selectionState and imageLoader go to the builder and are not read here.
        composer.startRestartGroup(-1_203_917_513)
        // The stand-in lays nothing out, so the items take no measured width.
        LazyRow(modifier, state, content = PaymentItemRowBuilder(items, selected, selectionState, 0f, imageLoader, enabled, onSelect) as LazyListScope.() -> Unit)
        // PaymentMethodListContent keeps every argument except the composer, so the list can be
        // redrawn on its own.
        composer.endRestartGroup()?.updateScope(
            PaymentMethodListContent(items, selected, enabled, selectionState, onSelect, imageLoader, modifier, state, changed)
                as (Composer, Int) -> Unit
        )
    }
}
