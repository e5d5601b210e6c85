/*
 * One Compose lambda class that serves two renderings, picked by the constructor used: kind 0
 * renders RatingSummary for an InputFieldModel, and kind 1 renders TipOptionList for a list, both
 * with the stored modifier. content holds either payload as Object and is cast back in invoke.
 */
package rating;

import app.di.modules.ComposeUtils;

import app.coupon.model.InputFieldModel;
import app.tip.setdefault.SetDefaultTipScreenKtKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingScreenComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object content;
    public final int flags;

    public RatingScreenComposable(InputFieldModel inputField, Modifier modifier, int flags) {
        kind = 0;
        this.content = inputField;
        this.modifier = modifier;
        this.flags = flags;
    }

    public RatingScreenComposable(Modifier modifier, List items, int flags) {
        kind = 1;
        this.modifier = modifier;
        content = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast on content relies on each constructor setting kind together with content's
        // type; a new constructor must keep that pairing or invoke throws ClassCastException.
        switch (kind) {
            case 0: {
                ((Integer) obj2).intValue();
                RatingComponents.INSTANCE.RatingSummary((InputFieldModel)content, modifier);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = ((Composer)obj);
                ((Integer) obj2).intValue();
                int id = ComposeUtils.updateChangedFlags(flags | 1);
                SetDefaultTipScreenKtKt.TipOptionList(modifier, (List) content);
                return Unit.INSTANCE;
            }
        }
    }

}
