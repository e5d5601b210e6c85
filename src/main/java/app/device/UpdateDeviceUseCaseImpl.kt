/*
 * Registers this device's push token with the backend, but only for a logged-in user. invoke
 * checks the auth state first. updateDeviceInfo then suspends until Firebase returns the messaging
 * token and reads or creates the stored installation id. It sends both values in one request body.
 * A missing value gives a Failure outcome and no network call.
 */
package app.device

import app.auth.ApplicationHolder
import app.auth.AuthTokenCompleteListener
import app.result.Outcome
import app.result.Result
import app.result.successDataOrNull
import app.auth.domain.AuthState
import auth2.AuthStateChecker
import com.google.firebase.messaging.FirebaseMessaging
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import custom.fields.store.CustomFieldsStore
import datasource.user.UserNetworkDataSource
import error.AppError
import kotlin.coroutines.suspendCoroutine
import token.ShortIdGenerator

class UpdateDeviceUseCaseImpl(
  application: ApplicationHolder,
  private val deviceInfoProvider: CustomFieldsStore,
  private val registerDeviceApi: UserNetworkDataSource,
  private val authStateProvider: AuthStateChecker
) {
  suspend fun invoke(): Outcome {
    // Any state other than LoggedIn fails at once, without touching Firebase, the store or the
    // network.
    return when (authStateProvider.checkAuthState()) {
      is AuthState.LoggedIn -> updateDeviceInfo()
      else -> {
        Outcome.Failure(AppError("Must be logged in to update device"))
      }
    }
  }

  private suspend fun updateDeviceInfo(): Outcome {
    // A failed token request yields null instead of throwing
    val pushToken = suspendCoroutine<Result<String>> { continuation ->
      FirebaseMessaging.getInstance().token.addOnCompleteListener(AuthTokenCompleteListener<String>(continuation))
    }.successDataOrNull()
    // The stored installation id; the first read makes it (the push library's 22-character id) and stores it.
    val installationId = deviceInfoProvider.getString("PUSH_INSTALLATION_ID", null).successDataOrNull()
      ?: ShortIdGenerator.generateId().also { deviceInfoProvider.put("PUSH_INSTALLATION_ID", it) }
    // The request is made only when both values are present; otherwise registration stays null.
    val registration =
      if (pushToken != null && installationId != null)
        registerDeviceApi.registerDevice(RegisterDeviceRequestBody(installationId, pushToken))
      else null
    // A skipped request turns into the failure below; a made request returns its own outcome
    // unchanged.
    return registration ?: Outcome.Failure(AppError("Missing device info to add device"))
  }
}
