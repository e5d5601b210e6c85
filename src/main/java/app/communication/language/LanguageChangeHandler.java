/*
 * Updates the toolbar button whenever the current or selected language changes. It copies the view
 * model's button model with enabled set to whether the two language strings differ, and keeps
 * every other property.
 */
package app.communication.language;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.coupon.model.PrimaryButtonModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageChangeHandler implements Function2 {

    public final UserCommunicationLanguageViewModel viewModel;

    public LanguageChangeHandler(UserCommunicationLanguageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String currentUserLanguage = (String) obj;
        String selectedLanguage = (String) obj2;
        // Both languages must be non-null. A null throws here, before the toolbar state is
        // touched.
        Intrinsics.checkNotNullParameter(currentUserLanguage, "safeCurrentUserLanguage");
        Intrinsics.checkNotNullParameter(selectedLanguage, "safeSelectedLanguage");
        MutableLiveData<PrimaryButtonModel> mutableLiveData = this.viewModel.getToolbarState();
        PrimaryButtonModel value = mutableLiveData.getValue();
        // The button is enabled only when the selection differs from the current language.
        mutableLiveData.postValue(value != null ? value.copy(value.getTitle(), value.getSubtitle(), value.isLoading(), !currentUserLanguage.equals(selectedLanguage), value.isVisible(), value.getOnClick()) : null);
        return Unit.INSTANCE;
    }
}
