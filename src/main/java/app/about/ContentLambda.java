package app.about;

import app.di.modules.ComposeUtils;

import app.core.AnyFunction;
import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.input.CustomTipInputDialogKt;

import kotlin.jvm.functions.Function1;

/**
 * Restart block shared by two composables; kind 0 recalls AboutContent, any other kind recalls
 * CustomTipInputDialog, and the callbacks are cast to match.
 */
public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final AnyFunction $onBackClick;
    public final AnyFunction $onRetry;
    public final String $title;
    public final int kind;

    public ContentLambda(String str, AnyFunction onRetry, AnyFunction onBackClick, int changed, int kind) {
        this.$title = str;
        this.$onRetry = onRetry;
        this.$onBackClick = onBackClick;
        this.$$changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 1 forces the recomposition to run rather than skip.
                AboutScreenKt.AboutContent(this.$title, (Function0) this.$onRetry, (Function0) this.$onBackClick, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CustomTipInputDialogKt.CustomTipInputDialog(this.$title, (Function1) this.$onRetry, (Function1) this.$onBackClick, composer2, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
