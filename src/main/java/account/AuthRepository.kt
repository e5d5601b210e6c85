/*
 * Runs an OpenID Connect sign-in and token refresh through AppAuth and reports each outcome as an
 * AuthResult. submitRequest fetches the discovery document, builds an authorization request and
 * starts it from the current activity. The resulting intent is later passed to launchIntent, which
 * exchanges the returned code for tokens or maps the returned error. fetchByKey instead performs a
 * refresh-token grant. AppAuth's callback APIs are turned into suspending calls with
 * suspendCoroutine, and all paths share the lazily created authService and providerName from
 * getAuthService.
 */
package account

import app.di.modules.TrueSupplier
import android.content.Intent
import android.net.Uri
import activitytracking.ActivityContextHolder
import activitytracking.ActivityContextTracker
import app.bookingflow.IntentLauncher
import app.logger.LogMessage
import app.booking.AppLogger
import app.booking.simpleNameOf
import auth.AuthResult
import auth.PaymentInput
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import error.AppError
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import app.network.BackendConnectionBuilder

/**
 * The constructor hands this instance to the activity tracker, so the service lifetime is tied to
 * an activity rather than to this object.
 */
class AuthRepository(
    private val activityProvider: ActivityContextHolder,
    trueSupplier: TrueSupplier,
) : IntentLauncher {

    /**
     * Stays null until getAuthService creates it; after that the same instance is reused until the
     * field is set back to null from outside.
     */
    internal var authService: AuthorizationService? = null
    /**
     * Serves as the base for the discovery URL and as the value logged under discoverEndpoint.
     */
    private val issuerUri: Uri = Uri.parse(System.getProperty("passengerapp.api.baseUrl") ?: "https://accounts.example")
    private val redirectUri: Uri = Uri.parse("com.example.passengerapp://oauth-callback")
    /**
     * Holds the outcome of the latest launchIntent call; each call overwrites both this and
     * authException.
     */
    private var authResponse: AuthorizationResponse? = null
    private var authException: AuthorizationException? = null
    /**
     * The simple class name of the activity the service was created with; exchangeCode passes it
     * to TokensManager.updateTokenStore.
     */
    internal var providerName: String? = null

    init {
        // The tracker disposes the service when the activity it was created with is destroyed.
        (activityProvider as? ActivityContextTracker)?.authHolder = this
    }

    /**
     * Appends two path segments to issuerUri, so a base path of /x becomes
     * /x/.well-known/openid-configuration. The continuation is resumed once, inside the fetch
     * callback.
     */
    private fun fetchDiscoveryConfiguration(continuation: Continuation<AuthorizationServiceConfiguration?>) {
        AuthorizationServiceConfiguration.fetchFromUrl(
            issuerUri.buildUpon().appendPath(".well-known").appendPath("openid-configuration")
                .build(),
            { config, ex ->
                if (ex != null) {
                    AppLogger.logEvent(
                        LogMessage.REFRESH_TOKEN_OPERATION_FAILED,
                        LogData(
                            "Failed to retrieve configuration",
                            mapOf("discoverEndpoint" to issuerUri.toString())
                        ),
                        false,
                        LogSeverity.ERROR
                    )
                }

                // This resumes on failure as well, and callers treat a null config as
                // "configuration not found".
                continuation.resume(config)
            },
            BackendConnectionBuilder
        )
    }

    /**
     * Handles the activity result produced by submitRequest. A stored response is exchanged first,
     * and only if that yields null does control fall through to the error mapping below.
     */
    override suspend fun launchIntent(intent: Intent?): AuthResult {
        if (intent != null) {
            val authResponse = AuthorizationResponse.fromIntent(intent)
            this.authResponse = authResponse
            authException = AuthorizationException.fromIntent(intent)
        } else {
            authResponse = null
            authException = null
        }
        // This reads the field, not the local; with a null intent both the stored response and
        // authException are cleared, so no earlier response is exchanged again.
        val response = authResponse
        if (response != null) {
            val request: TokenRequest =
                response.createTokenExchangeRequest(Collections.emptyMap<String, String>())
            // Suspends until exchangeCode resumes; every branch shown there resumes with a
            // non-null result, so a response normally returns here.
            val result = suspendCoroutine<AuthResult?> { exchangeCode(it, request) }

            if (result != null) {
                return result
            }
        }
        // The branches are checked in order: cancellation, then invalid request, then no error at
        // all, then any other error.
        return when {
            authException == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW -> { // User cancelled flow
                AppLogger.debug(
                    simpleNameOf(),
                    "User cancelled request",
                    authException,
                )

                AuthResult.Cancelled
            }

            authException == AuthorizationException.AuthorizationRequestErrors.INVALID_REQUEST -> { // Invalid request error from the api
                AppLogger.warn(
                    simpleNameOf(),
                    "Invalid authorization request",
                    authException
                )

                // Only these exact description texts map to specific results; any other text,
                // including null, becomes a generic Failure.
                when (authException?.errorDescription) {
                    "Corporation Does Not Exist" -> AuthResult.CorporationNotFound
                    "Too Many Attempts" -> AuthResult.TooManyAttempts
                    "Challenge Expired" -> AuthResult.ChallengeExpired
                    else -> AuthResult.Failure(AppError("Invalid request code exchange error"))
                }
            }

            // Reached with a null intent, or when the intent carried neither a response nor an
            // error.
            authException == null -> {
                AuthResult.Empty
            }

            else -> { // Authorization failed, check exception for details
                AppLogger.warn(
                    simpleNameOf(),
                    "Unknown authorization error.",
                    authException
                )

                AuthResult.Failure(AppError("Unknown code exchange error"))
            }
        }
    }

    /**
     * Fetches the discovery document again on every call, then runs a refresh_token grant through
     * the same exchangeCode path used by launchIntent.
     */
    override suspend fun fetchByKey(refreshToken: String): AuthResult? {
        val config = suspendCoroutine<AuthorizationServiceConfiguration?> { fetchDiscoveryConfiguration(it) }

        // Every branch resumes the continuation exactly once, as suspendCoroutine requires.
        return suspendCoroutine { continuation ->
            if (config != null) {
                // An empty token is rejected before any network request is made.
                if (refreshToken.isNotEmpty()) {
                    val request = TokenRequest.Builder(config, "YOUR_CLIENT_ID")
                        .setRefreshToken(refreshToken)
                        .setGrantType("refresh_token")
                        .build()

                    exchangeCode(continuation, request)
                } else {
                    AppLogger.logEvent(
                        LogMessage.REFRESH_TOKEN_OPERATION_FAILED,
                        LogData("Refresh token is empty", mapOf("refreshToken" to refreshToken)),
                        false,
                        LogSeverity.ERROR
                    )

                    continuation.resume(AuthResult.Failure(AppError("Refresh token is empty")))
                }
            } else {
                AppLogger.logEvent(
                    LogMessage.REFRESH_TOKEN_OPERATION_FAILED,
                    LogData(
                        "Authorization service configuration not found",
                        mapOf("discoverEndpoint" to issuerUri.toString())
                    ),
                    false,
                    LogSeverity.ERROR
                )

                continuation.resume(AuthResult.Failure(AppError("Service Configuration not found")))
            }
        }
    }

    /**
     * Only launches the browser flow. Started means the activity was asked to start it, and the
     * tokens arrive later through launchIntent.
     */
    override suspend fun submitRequest(input: PaymentInput): AuthResult {
        val config = suspendCoroutine<AuthorizationServiceConfiguration?> { fetchDiscoveryConfiguration(it) }

        if (config != null) {
            // Creating the service here also fixes providerName to the activity that is current at
            // this moment.
            val authService = getAuthService()

            if (authService != null) {
                val request: AuthorizationRequest = AuthorizationRequest.Builder(
                    config,
                    "YOUR_CLIENT_ID",
                    input.a,
                    this.redirectUri
                )
                    .setScopes(input.c)
                    .setPrompt(input.b)
                    .setUiLocales(LocaleUtil.getOAuth2UILocalesFromLocaleList())
                    .setAdditionalParameters(input.d)
                    .build()

                val intent = authService.getAuthorizationRequestIntent(request)

                // This lookup is separate from the one in getAuthService, so the launching
                // activity can differ from the one the service was built with.
                val currentActivity = activityProvider.getCurrentActivity()
                if (currentActivity != null) {
                    // 444 is the request code under which the authorization result comes back
                    currentActivity.startActivityForResult(
                        intent,
                        444
                    )
                } else {
                    AppLogger.warn(
                        simpleNameOf(),
                        "Missing activity context to start authorization request"
                    )
                    // Returns before Started, so a missing activity is never reported as a started
                    // flow.
                    return AuthResult.Failure(AppError("Missing context to start request"))
                }

                return AuthResult.Started
            } else {
                AppLogger.warn(
                    simpleNameOf(),
                    "Error initializing authorization service"
                )

                return AuthResult.Failure(AppError("Service initialization error"))
            }
        } else {
            return AuthResult.Failure(AppError("Service Configuration not found"))
        }
    }

    /**
     * Shared by launchIntent and fetchByKey. It resumes the caller's continuation with Failure,
     * Success or Empty, and does so once in each path.
     */
    private fun exchangeCode(continuation: Continuation<AuthResult?>, request: TokenRequest) {
        val service = getAuthService()
        // Captured before the asynchronous request, so the callback uses the provider name that
        // was current when the request was made.
        val provider = providerName

        if (service != null) {
            service.performTokenRequest(request) { response, authEx ->
                if (authEx != null) {
                    AppLogger.error(
                        simpleNameOf(),
                        "Error performing token exchange",
                        authEx
                    )

                    // The failure carries AppAuth's error description as the message.
                    continuation.resume(AuthResult.Failure(AppError(authEx.errorDescription)))
                } else {
                    // providerName is assigned in getAuthService together with the service and
                    // read before the request, so the !! holds even if the tracker disposed the
                    // service meanwhile.
                    val result = TokensManager.updateTokenStore(
                        provider!!,
                        response?.idToken,
                        response?.refreshToken,
                        response?.accessToken
                    )

                    // A null from updateTokenStore is reported as Empty with a warning rather than
                    // as a Failure.
                    if (result != null) {
                        continuation.resume(AuthResult.Success(result))
                    } else {
                        AppLogger.warn(
                            simpleNameOf(),
                            "Tokens are null after successful update"
                        )

                        continuation.resume(AuthResult.Empty)
                    }
                }
            }
        } else {
            // Without a service no request is made, and the caller gets a Failure immediately.
            AppLogger.logEvent(
                LogMessage.REFRESH_TOKEN_OPERATION_FAILED,
                LogData(
                    "Error initializing authorization service",
                    mapOf("discoverEndpoint" to issuerUri.toString())
                ),
                false,
                LogSeverity.ERROR
            )
            AppLogger.logMessage(
                simpleNameOf(),
                "Error initializing authorization service"
            )
            continuation.resume(AuthResult.Failure(AppError("Service initialization error")))
        }
    }

    /**
     * Creates the service only when none exists and an activity is available. Once created, the
     * same instance is returned even after the current activity changes.
     */
    private fun getAuthService(): AuthorizationService? {
        if (authService == null) {
            val context = activityProvider.getCurrentActivity()
            if (context != null) {
                providerName = context.javaClass.simpleName
                authService = AuthorizationService(context, BackendConnectionBuilder.configuration(issuerUri))
            } else {
                // No activity is available, so authService is still null here and callers take
                // their "service initialization error" branches.
                return authService
            }
        }

        return authService
    }
}
