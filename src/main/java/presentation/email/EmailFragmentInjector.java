/*
 * Implemented by a generated component to inject an EmailFragment's dependencies.
 */
package presentation.email;

import com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment;

public interface EmailFragmentInjector {
    void inject(EmailFragment fragment);
}
