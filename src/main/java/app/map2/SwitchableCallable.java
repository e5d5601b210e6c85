/*
 * Runs one of two actions picked by the type code, casting target to match. Type 0 builds a
 * ChannelManager from a Context. Any other type copies the view model's valueSource value into
 * valueState and returns NoValue.INSTANCE. A target of the wrong class fails with
 * ClassCastException.
 */
package app.map2;

import android.content.Context;

import callbacks.Producer;

import app.data.ChannelManager;

import app.onboarding2.OnboardingTermsViewModel;

import results.NoValue;

public final class SwitchableCallable implements Producer {

    public final int type;

    public final Object target;
    public SwitchableCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return new ChannelManager.Builder((Context) this.target).build();
            default:
                OnboardingTermsViewModel onboardingTermsViewModel = (OnboardingTermsViewModel) this.target;
                String value = onboardingTermsViewModel.valueSource.get();
                onboardingTermsViewModel.valueState.update(value);
                return NoValue.INSTANCE;
        }
    }
}
