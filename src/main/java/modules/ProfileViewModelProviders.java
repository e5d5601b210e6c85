package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.navigation5.NavigationParamsProvider;
import app.profile.injection.ProfileViewModel;
import navigation.ActivityActions_Impl;

/**
 * The account flow's host view model, which hands the screen's navigation parameters to the profile
 * navigator (none: the flow starts at its graph's first screen). The saved state handle is the
 * receiver and is never read.
 */
public final class ProfileViewModelProviders implements Rk.d_2<Object> {
    public static ProfileViewModel provideProfileViewModel(SavedStateHandle $this$provideProfileViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider, ActivityActions_Impl navigator) {
        return new ProfileViewModel(application, navigationParamsProvider, navigator != null ? navigator::navigateTo : null);
    }
}
