/*
 * Drives a user profile screen. Each resume records a view event, sets view state 0 and starts a
 * fetch on the IO dispatcher. handleProfileResult then posts rows to profileItems and sets state 1
 * on success, or sets state 2 on error. The toolbar model is built once at construction, and its
 * back icon goes through requestDismiss to lifecycleHandler. The log-out and delete-account clicks
 * each record an analytics event: log-out logs out at once, while delete posts a confirmation
 * event that calls deleteAccount. Work runs off the main thread, so LiveData is updated with
 * postValue.
 */
package app.profile

import app.ui.common.trackEvent
import app.core.Event
import app.dialog.events.DeleteAccountConfirmationEvent
import account2.DeleteAccountUseCaseImpl
import android.app.Application
import android.telephony.PhoneNumberUtils
import app.R
import app.analytics.AnalyticsTracker
import analytics.events.DeleteAccountClickedEvent
import analytics.events.LogOutClickedEvent
import analytics.events.LogOutFailedEvent
import analytics.events.LogOutSucceededEvent
import analytics.events.UserProfileViewedEvent
import app.core.getCapitalizedLanguage
import app.coupon.cell.IconModel
import app.coupon.model.InputFieldModel
import app.coupon.model.ToolbarModel
import app.locale.SupportedLocales
import app.auth.user.DomainUserAccount
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import app.user.email.IsUserEmailConfirmedUseCaseImpl
import auth.logout.LogoutUseCaseImpl
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import language.LanguageChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import useraccount.FetchUserAccountUseCaseImpl
import java.util.Locale

class UserProfileViewModel(
        application: Application,
        val resources: FetchUserAccountUseCaseImpl,
        private val profileUseCase: LogoutUseCaseImpl,
        val eventDispatcher: AnalyticsTracker,
        private val emailConfirmationUseCase: IsUserEmailConfirmedUseCaseImpl,
        private val languageChecker: LanguageChecker,
        val preferences: SupportedLocales,
        val featureFlags: DeleteAccountUseCaseImpl,
        private val vehicleIconProvider: () -> Unit,
        private val confirmEmailAction : () -> Unit,
        private val verifyPhoneAction : () -> Unit,
        private val lifecycleHandler: () -> Unit
) : BaseViewModel(application) {

    /**
     * Set when the view model is constructed. The back icon's click calls requestDismiss, which
     * only invokes lifecycleHandler.
     */
    val dialogState = MutableLiveData<ToolbarModel>().apply {
        value = ToolbarModel(
                title = getString(R.string.ola_user_profile),
                toolbarNavigationIconModel = IconModel(R.drawable.ic_back) { requestDismiss() }
        )
    }

    /**
     * Stays without a value until a successful result arrives. It is written with postValue
     * because loadProfileItems runs in IO-dispatcher coroutines.
     */
    val profileItems = MutableLiveData<List<InputFieldModel>>()

    /**
     * The analytics call and the fetch run in separate coroutines, so their relative order is not
     * fixed. State 0 is set synchronously before either of them runs.
     */
    override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            eventDispatcher.trackEvent(UserProfileViewedEvent)
        }
        setViewState(0)
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserProfileCoroutine(this@UserProfileViewModel)
        }
    }

    override fun requestDismiss() {
        lifecycleHandler()
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            // An Empty outcome is recorded as a successful log-out and a Failure as a failed one.
            // Any other Outcome type records nothing.
            val it = profileUseCase.logout(null)
            when (it) {
                is Outcome.Empty -> eventDispatcher.trackEvent(LogOutSucceededEvent)
                is Outcome.Failure -> eventDispatcher.trackEvent(LogOutFailedEvent)
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            deleteAccountCoroutine(this@UserProfileViewModel)
        }
    }

    fun onLogoutButtonClick() {
        viewModelScope.launch(Dispatchers.IO) {
            eventDispatcher.trackEvent(LogOutClickedEvent)
        }
        // The screen's log-out button: nothing else starts the logout.
        logout()
    }

    fun onDeleteAccountButtonClick() {
        viewModelScope.launch(Dispatchers.IO) {
            eventDispatcher.trackEvent(DeleteAccountClickedEvent)
        }
        // Deleting waits for the user's confirmation, whose action is deleteAccount.
        messageEvents.postValue(Event(DeleteAccountConfirmationEvent(::deleteAccount)))
    }

    /**
     * On success the rows are posted before state 1 is set, so the list is queued by the time the
     * state changes.
     */
    suspend fun handleProfileResult(result : Result<DomainUserAccount>, locales : List<Locale>){
        when (result) {
            is Result.SuccessResult -> {
                val domainUserAccount = result.data
                loadProfileItems(domainUserAccount, locales)
                setViewState(1)
            }
            is Result.ErrorResult -> {
                setViewState(2)
            }
        }
    }

    private suspend fun loadProfileItems(domainUser: DomainUserAccount , locales : List<Locale>) {
        val user = domainUser.user
        val list = arrayListOf<InputFieldModel>()
        // The name row always comes first. Its value joins the first and last names with one
        // space, so "Ada" and "Lovelace" give "Ada Lovelace".
        list.add(InputFieldModel(title = getString(R.string.ola_user_profile_name),
                value = "${user.firstName} ${user.lastName}",
                hint =  getString(R.string.ola_user_profile_name),
                onClick = vehicleIconProvider))
        list.addAll(buildProfileItems(domainUser, locales))
        profileItems.postValue(list)
    }

    private suspend fun buildProfileItems(domainUserAccount: DomainUserAccount, locales: List<Locale>) : ArrayList<InputFieldModel> {
        val user = domainUserAccount.user
        val list = arrayListOf<InputFieldModel>()
        val phone = getString(R.string.ola_user_profile_phone)
        val normalizedPhone =  PhoneNumberUtils.normalizeNumber(user.phone)
        // normalizeNumber keeps only dialable characters, so "+1 (650) 555-1234" becomes
        // "+16505551234", which is then formatted for the default locale's country. If normalizing
        // leaves nothing, the raw phone string is shown unchanged.
        val phoneNumber = if (normalizedPhone.isNotEmpty()) PhoneNumberUtils.formatNumber(normalizedPhone, Locale.getDefault().country) else user.phone
        list.add(InputFieldModel(title = phone,
                value = phoneNumber,
                hint = getString(R.string.ola_user_profile_phone)))

        val emailTitle = getString(R.string.ola_user_profile_email)
        // When the email is empty, the row gets the add-email subtitle and shows the no-email text
        // as its value. Otherwise the subtitle is null and the address is shown.
        val subTitle = if (user.email.isEmpty())  getString(R.string.ola_user_profile_add_email) else null
        val userEmail = user.email.ifEmpty {  getString(R.string.ola_user_profile_no_email) }
        val hint = getString(R.string.ola_user_profile_email)
        val isEmailConfirmed = isEmailConfirmed()
        // A null confirmation result, meaning the lookup did not succeed, leaves the email row
        // with no trailing icon.
        val preTailIcon = when(isEmailConfirmed) {
            true -> IconModel(resourceId = R.drawable.ic_user_profile_email_verified, contentDescription = getString(R.string.content_description_email_confirmed))
            false -> IconModel(resourceId = R.drawable.ic_user_profile_email_unverified, contentDescription = getString(R.string.content_description_email_unverified))
            else -> null
        }
        list.add(InputFieldModel(
                title = emailTitle,
                subtitle = subTitle,
                value = userEmail,
                hint = hint,
                trailingIcon = preTailIcon,
                onClick = confirmEmailAction)
        )

        // A missing locale becomes an empty tag before the support check.
        val userLocale = user.locale?.toLanguageTag() ?: ""
        if (languageChecker.isSupported(userLocale)) {
            // A supplied locale counts as a match when its full tag or its language equals the
            // user's. For example, a user locale of "pt-BR" matches "pt-PT" through the shared
            // language "pt". A null user locale never matches.
            var found = false
            locales.forEach { locale ->
                if ((locale.toLanguageTag() == user.locale?.toLanguageTag() && user.locale?.toLanguageTag() != null) || locale.language == user.locale?.language && user.locale?.language != null) {
                    found = true
                    return@forEach
                }
            }

            // The preferred-language row is added last, and only when the tag is supported and a
            // match was found.
            if (found) {
                val preferredLanguage = getString(R.string.ola_user_profile_preferred_language)
                val preferredLanguageValue = user.locale?.getCapitalizedLanguage()
                list.add(InputFieldModel(
                        title = preferredLanguage,
                        value = preferredLanguageValue,
                        hint =  getString(R.string.ola_user_profile_preferred_language),
                        onClick = verifyPhoneAction))
            }
        }
        return list
    }

    private suspend fun isEmailConfirmed(): Boolean? {
       val result  = emailConfirmationUseCase.isConfirmed()
       // Any result other than success maps to null, which the caller turns into no icon.
       return if(result is Result.SuccessResult){
           result.data as Boolean?
       }else{
           null
       }
    }

    /**
     * Reads the string from the Application context.
     */
    private fun getString(id: Int): String = getApplication<Application>().getString(id)
}
