package app.communication.language;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.coupon.model.PrimaryButtonModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Composes the language list with its button.
 */
public final class LanguageListComposable implements Function2 {

    public final List languages;

    public final PrimaryButtonModel primaryButton;

    public final int changed;

    public LanguageListComposable(List languages, PrimaryButtonModel primaryButton, int changed) {
        this.languages = languages;
        this.primaryButton = primaryButton;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The list is written in the source form, which takes no composer or flags.
        CommunicationLanguageScreenKt.CommunicationLanguageList(this.languages, this.primaryButton);
        return Unit.INSTANCE;
    }
}
