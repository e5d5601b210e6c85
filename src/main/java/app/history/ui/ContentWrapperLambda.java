/*
 * A Function2 re-invokes one of two screen composables with captured arguments, and the
 * constructor used decides which one. The P_2 overload sets kind 0 and later calls
 * HistoryScreenContent, while the PrimaryButtonModel overload sets kind 1 and calls
 * CustomTipContent. The shared model and extra fields are typed Object and cast back on invoke, so
 * each kind reads them as the types its constructor stored.
 */
package app.history.ui;

import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;
import app.tip.setdefault.SetCustomTipScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.P_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ToolbarModel toolbar;
    public final List items;
    public final Object model;
    public final Function1 onItemChange;
    public final Object extra;
    public final int changed;

    /**
     * For kind 1, model holds the PrimaryButtonModel and extra the a1.M_2 value. The onItemChange
     * and extra parameters come in the opposite order from the other constructor.
     */
    public ContentWrapperLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, ToolbarModel toolbar, List items, PrimaryButtonModel model, a1.M_2 extra, Function1 onItemChange, int changed) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.toolbar = toolbar;
        this.items = items;
        this.model = model;
        this.extra = extra;
        this.onItemChange = onItemChange;
        this.changed = changed;
    }

    /**
     * For kind 0, model is a P_2 and extra a Function0, which is passed last to
     * HistoryScreenContent.
     */
    public ContentWrapperLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, ToolbarModel toolbar, List items, P_2 model, Function1 onItemChange, Function0 extra, int changed) {
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.toolbar = toolbar;
        this.items = items;
        this.model = model;
        this.onItemChange = onItemChange;
        this.extra = extra;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HistoryScreenKtKt.HistoryScreenContent(this.firstFlag, this.secondFlag, this.thirdFlag, this.toolbar, this.items, (P_2) this.model, this.onItemChange, (Function0) this.extra);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iIntValue2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here extra is passed before onItemChange, matching the argument order of
                // CustomTipContent.
                SetCustomTipScreenKt.CustomTipContent(this.firstFlag, this.secondFlag, this.thirdFlag, this.toolbar, this.items, (PrimaryButtonModel) this.model, (a1.M_2) this.extra, this.onItemChange);
                return Unit.INSTANCE;
            }
        }
    }
}
