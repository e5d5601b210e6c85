/*
 * Builds a new FormViewModelImpl on each get() call. It pulls the payment sheet arguments, form
 * state, gateway and settings from its four providers at that moment, not when the factory is
 * constructed.
 */
package app.di.factory;

import action.PaymentSheetAction;

import args.PaymentSheetArgs;

import form.FormState;

import settings.SettingsHolder;

public final class FormViewModel implements Rk.d_2 {
    public final Sk.a_2<PaymentSheetArgs> viewModelProvider;
    public final Sk.a_2<FormState> repositoryProvider;
    public final dagger.internal.Provider gatewayProvider;
    public final Sk.a_2<SettingsHolder> settingsProvider;

    public FormViewModel(Sk.a_2 viewModelProvider, Sk.a_2 repositoryProvider, dagger.internal.Provider gatewayProvider, Sk.a_2 settingsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
        this.gatewayProvider = gatewayProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The gateway provider is untyped, so its result is cast to PaymentSheetAction, and a
        // provider returning any other type fails here with ClassCastException.
        return new FormViewModelImpl(this.viewModelProvider.get(), this.repositoryProvider.get(), (PaymentSheetAction) this.gatewayProvider.get(), this.settingsProvider.get());
    }
}
