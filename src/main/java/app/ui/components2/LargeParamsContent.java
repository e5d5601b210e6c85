/*
 * Captures the fourteen arguments of a TableCells.SimpleCell call, plus two change words and a
 * defaults word, and replays the call with the invoking Composer. The fields are declared in a
 * different order from the constructor parameters. The call passes the values in constructor
 * order, so any reordering of the constructor parameters must be matched in invoke.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.coupon.cell.CellModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;

public final class LargeParamsContent implements Function2 {
    public final Modifier modifier;
    public final CellModel cellModel;
    public final SimpleCellColors colors;
    /**
     * Despite its name, this field holds an Arrangement.Vertical, and invoke passes it as
     * SimpleCell's fourth argument.
     */
    public final Arrangement.Vertical interactionState;
    public final Alignment.Horizontal horizontalAlignment;
    public final f1.h_2 contentPadding;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstLimit;
    public final String text;
    public final int secondLimit;
    public final f1.i_2 textStyleValue;
    public final U0.G_2 titleStyle;
    public final U0.G_2 subtitleStyle;
    /**
     * Two change words are kept because SimpleCell takes fourteen arguments before the composer,
     * more than one int of per-argument change bits can describe.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    /**
     * text comes after textStyleValue and before the flag words here, and invoke keeps that
     * position.
     */
    public LargeParamsContent(Modifier modifier, CellModel cellModel, SimpleCellColors colors, Arrangement.Vertical interactionState, Alignment.Horizontal horizontalAlignment, f1.h_2 contentPadding, boolean firstFlag, boolean secondFlag, int firstLimit, int secondLimit, U0.G_2 titleStyle, U0.G_2 subtitleStyle, f1.i_2 textStyleValue, String text, int changedFlags, int changedFlags1, int defaultFlags) {
        this.modifier = modifier;
        this.cellModel = cellModel;
        this.colors = colors;
        this.interactionState = interactionState;
        this.horizontalAlignment = horizontalAlignment;
        this.contentPadding = contentPadding;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.textStyleValue = textStyleValue;
        this.text = text;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Only the first change word gets bit 0 forced on before updateChangedFlags; changedFlags1
        // goes through updateChangedFlags as stored, and defaultFlags is passed unmodified. For
        // example, stored words 8 and 0 reach SimpleCell as updateChangedFlags(9) and
        // updateChangedFlags(0).
        TableCells.SimpleCell(this.modifier, this.cellModel, this.colors, this.interactionState, this.horizontalAlignment, this.contentPadding, this.firstFlag, this.secondFlag, this.firstLimit, this.secondLimit, this.titleStyle, this.subtitleStyle, this.textStyleValue, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
