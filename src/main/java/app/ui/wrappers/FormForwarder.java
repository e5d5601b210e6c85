/*
 * Replays FormComposables.Form with eleven arguments: the item list, option config, enabled and
 * processing flags, three callbacks, modifier and lazy-list scroll state captured at construction,
 * followed by the Composer taken from the first invoke argument and the adjusted change mask.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;
import core.Done;
import options.OptionsState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListState;

public final class FormForwarder implements Function2 {

    public final OptionsState.Item config;
    public final Function1 onValidate;
    public final Function1 onChanged;
    public final List items;
    public final boolean enabled;
    public final boolean processing;
    public final Function0 onSelected;
    public final Modifier modifier;
    public final LazyListState state;
    public final int changed;

    /**
     * The constructor order differs from the field order: the list comes first, the config second
     * and the change mask last; the two Function1 values are stored as onValidate then onChanged,
     * so swapping them at a call site swaps their roles.
     */
    public FormForwarder(List list, OptionsState.Item formConfig, boolean z, boolean z2, Function0 callback, Function1 function1, Function1 function12, Modifier modifier, LazyListState listScrollState, int i) {
        this.items = list;
        this.config = formConfig;
        this.enabled = z;
        this.processing = z2;
        this.changed = i;
        this.onSelected = callback;
        this.onValidate = function1;
        this.onChanged = function12;
        this.modifier = modifier;
        this.state = listScrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored, and bit 0 of the mask is forced on before
        // updateFlags.
        FormComposables.Form(this.items, this.config, this.enabled, this.processing, this.onSelected, this.onValidate, this.onChanged, this.modifier, this.state, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
