package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.InputFieldModel;

/**
 * Recomposition callback for InputField. It replays the captured model, modifier and spec.
 */
public final class TitledContent2 implements Function2 {
    public final /* synthetic */ InputFieldModel $shadowElevation;
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ r0.B_2 $spec;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;

    public TitledContent2(InputFieldModel inputFieldModel, Modifier modifier, r0.B_2 spec, int changed, int changed1) {
        this.$shadowElevation = inputFieldModel;
        this.$m = modifier;
        this.$spec = spec;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word is forced and converted.
        int changed = ComposeUtils.changedFlags(this.$changed | 1);
        r0.B_2 spec = this.$spec;
        // The second word is passed through unconverted as the last argument.
        int defaults = this.$changed1;
        InputFieldKt.InputField(this.$shadowElevation, this.$m, spec);
        return Unit.INSTANCE;
    }
}
