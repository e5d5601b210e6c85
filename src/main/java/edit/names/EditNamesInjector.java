/*
 * Entry point the generated component is cast to, to inject EditNamesFragment.
 */
package edit.names;

import com.belronex.passengerapp.presentation.screens.profile.presentation.username.EditNamesFragment;

public interface EditNamesInjector {
    void injectEditNames(EditNamesFragment editNamesFragment);
}
