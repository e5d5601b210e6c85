package modules;

import app.domain.bookingvalidation.CustomFieldsValidationRule;
import custom.fields.usecase.FetchBusinessCustomFieldsUseCase;
import validation.FieldValidator;

/**
 * The ride booking's second rule, between the card's and the flight's: a business booking's custom
 * fields, fetched and checked (the one other rule the build holds, as the offer graph makes it); the
 * module is never read.
 */
public final class CardRuleProviders implements Rk.d_2<Object> {
    public static CustomFieldsValidationRule provideCardExpiryRule(ValidationModule $this$provideCardExpiryRule,
            FetchBusinessCustomFieldsUseCase customFieldsUseCase, FieldValidator fieldValidator) {
        return new CustomFieldsValidationRule(customFieldsUseCase, fieldValidator);
    }
}
