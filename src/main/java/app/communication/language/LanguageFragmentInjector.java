/*
 * Injection entry point. The component is cast to this type when a language fragment first
 * attaches.
 */
package app.communication.language;

import com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment;

public interface LanguageFragmentInjector {
    void injectUserCommunicationLanguageFragment(UserCommunicationLanguageFragment userCommunicationLanguageFragment);
}
