/*
 * Lets a generated component inject a SettingsActivity; InjectOnContextListener casts the
 * component to this type.
 */
package app.hilt.activity;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

public interface ActivityInjector {
    void inject(SettingsActivity settingsActivity);
}
