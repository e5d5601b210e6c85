/*
 * Two-argument callback that draws AboutContent for kind 0 and CustomTipInputDialog for any other
 * kind, passing the captured title and two callbacks. Both invoke arguments are ignored.
 */
package app.about;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.input.CustomTipInputDialogKt;

import kotlin.jvm.functions.Function1;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final Function $onBackClick;
    public final Function $onRetry;
    public final String $title;
    public final int kind;

    public ContentLambda(String str, Function onRetry, Function onBackClick, int changed, int kind) {
        this.$title = str;
        // These fields are typed as Function so they can hold Function0 for kind 0 and Function1
        // for the dialog; invoke casts them, and a wrong pairing throws ClassCastException.
        this.$onRetry = onRetry;
        this.$onBackClick = onBackClick;
        this.$$changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AboutScreenKt.AboutContent(this.$title, (Function0) this.$onRetry, (Function0) this.$onBackClick);
                return Unit.INSTANCE;
            default:
                CustomTipInputDialogKt.CustomTipInputDialog(this.$title, (Function1) this.$onRetry, (Function1) this.$onBackClick);
                return Unit.INSTANCE;
        }
    }
}
