package auth.interceptor

import android.annotation.SuppressLint
import app.auth.refresh.RefreshTokensUseCaseImpl
import app.auth.session.parseClaims
import app.holder.ValueHolder
import app.result.Result
import auth.logout.LogoutUseCaseImpl
import app.auth.domain.AuthState
import auth2.AuthStateChecker
import config.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.NavigationParams
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.time.ZonedDateTime

@SuppressLint("NewApi")
internal class AuthInterceptor(
    private val accessTokenSource: ValueHolder,
    private val idTokenSource: ConfigHolder,
    private val authState: AuthStateChecker,
    private val refreshTokensUseCase: RefreshTokensUseCaseImpl,
    private val logoutUseCase: LogoutUseCaseImpl
) : Interceptor {

    /**
     * Runs on OkHttp's calling thread and blocks it while tokens refresh or logout runs, so this
     * must never be invoked from the main thread.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val authState = authState.checkAuthState()

        if (authState is AuthState.Authenticated) {
            // still proceed with request if we could not refresh tokens
            synchronized(this) {
                // With a null response this checks only the id token expiry, refreshing ahead of
                // time when it expires within 60 seconds.
                if (needsRefresh(null)) {
                    runBlocking(Dispatchers.Default) {
                        refreshTokensUseCase.refresh(null)
                    }
                }
            }

            val originalRequest = chain.request()
            // Read after the refresh so the header carries the newest token; a null or empty token
            // sends the request without Authorization.
            val accessToken = getAccessToken()
            var modifiedRequest = originalRequest
            if (!accessToken.isNullOrEmpty()) {
                modifiedRequest = modifiedRequest.newBuilder()
                    .addHeader("Authorization", "Bearer $accessToken")
                    .build()
            }

            val response = chain.proceed(modifiedRequest)
            synchronized(this) {
                // True only on a 401 reply; a successful call is returned as is even when the id
                // token is close to expiry.
                if (response.code == 401) {
                    runBlocking(Dispatchers.Default) {
                        refreshTokensUseCase.refresh(null)
                    }
                    val newAccessToken = getAccessToken()
                    // Null means the access token source holds no success result after refreshing,
                    // so the session cannot continue.
                    if (newAccessToken == null) {
                        // if we could not refresh our access token we should try and logout
                        runBlocking(Dispatchers.Default) {
                            logoutUseCase.logout(params = NavigationParams.Logout)
                        }
                        return response
                    }
                    val retryRequest = newAccessToken.let { token ->
                        if (token.isNotEmpty()) {
                            // Built from the original request, not the modified one, so the stale
                            // Authorization header is not sent twice.
                            originalRequest.newBuilder()
                                .addHeader("Authorization", "Bearer $token")
                                .build()
                        } else {
                            originalRequest
                        }
                    }
                    // The first response must be closed before proceeding again, or its connection
                    // stays held.
                    response.close()
                    val retryResponse = chain.proceed(retryRequest)
                    if (retryResponse.code == 401) {
                        runBlocking(Dispatchers.Default) {
                            // could not recover from unauthorised retry,
                            // force logout to reset tokens before user tries again
                            logoutUseCase.logout(params = NavigationParams.Logout)
                        }
                    }
                    // Returned even when still unauthorised, after logout, so the caller sees the
                    // real reply.
                    return retryResponse
                } else {
                    return response
                }
            }
        } else {
            // we should try and log the user out before returning the response to ensure their tokens are reset before the app can do anything
            runBlocking(Dispatchers.Default) {
                logoutUseCase.logout(params = NavigationParams.Logout)
            }
            // we do not know the user is authenticated, so we do not proceed with their request
            // emit a 401 response here
            val newRequest = chain.request()
            // A local 401 is made without any network call, so callers handle it like a server
            // rejection.
            return Response.Builder()
                .code(401)
                .message("Not authenticated.")
                .protocol(Protocol.HTTP_1_1)
                .request(newRequest)
                .body("".toResponseBody())
                .build()
        }
    }

    /**
     * A 401 response always wins; otherwise the id token exp claim is compared with now. Example:
     * exp 1000 with now 950 gives delta 50, at most 60, so true.
     */
    fun needsRefresh(
        response: Response?
    ): Boolean {
        if (response != null && response.code == 401) {
            return true
        } else {
            val result = idTokenSource.config.readTokens()
            if (result is Result.SuccessResult) {
                val token = result.data.idToken
                val claims = parseClaims(token)
                val exp = claims?.exp
                if (exp != null) {
                    val nowInEpochSeconds = ZonedDateTime.now().toEpochSecond()
                    val delta = exp.toLong() - nowInEpochSeconds
                    val refreshThreshold = 60L // seconds
                    return delta <= refreshThreshold
                }
            }
            // No token, no parsable claims or no exp means no refresh is asked for.
            return false
        }
    }

    fun getAccessToken(): String? {
        val result = accessTokenSource.value.readTokens()
        if (result is Result.SuccessResult) {
            return result.data.accessToken
        }
        return null
    }
}
