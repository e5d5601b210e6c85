package modules;

import app.domain.bookingvalidation.CardValidationRule;

/** The rule that a card the booking pays with is valid; the module is never read. */
public final class CardValidationProviders implements Rk.d_2<Object> {
    public static CardValidationRule provideCardValidationRule(ValidationModule $this$provideCardValidationRule) {
        return new CardValidationRule();
    }
}
