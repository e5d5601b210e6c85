package backend

import account.AccountRepositoryImpl
import account.AuthRepository
import account.PreferenceStore
import activitytracking.ActivityContextHolder
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.account.TokenAccountLogin
import app.auth.refresh.RefreshTokensUseCaseImpl
import app.clearusercache.ClearUserCacheUseCase
import app.core.ApiClient
import app.di.modules.AppVersionModule
import app.di.modules.DeviceLocaleModule
import app.di.modules.TrueSupplier
import app.di.modules.UserRepository
import app.holder.ValueHolder
import app.memory.InMemoryStore
import app.network.interceptors.AppVersionHeaderInterceptor
import app.network.interceptors.LanguageHeaderInterceptor
import app.result.Result
import auth.interceptor.AuthInterceptor
import auth.logout.LogoutUseCaseImpl
import auth2.AuthStateChecker
import config.ConfigHolder
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import notifications.NotificationsManager
import app.navigation2.FlowNavigator
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionStore
import storage.prefs.ApplicationPreferences
import tokens.AuthTokens

/**
 * A Robolectric test rule: the backend replacement, started for the test, and the app's network
 * stack joined as the app joins it: its interceptors (app version, language, auth with token refresh
 * and logout) on OkHttp, Retrofit and ApiClient, with the session kept in the app's preferences and
 * refreshed through the sign-in repository (AppAuth).
 */
class AppClient : ExternalResource() {
    val backend = Backend()
    lateinit var notifications: NotificationsManager
    lateinit var app: Application
    lateinit var preferences: ApplicationPreferences
    lateinit var tokens: PreferenceStore
    lateinit var logout: LogoutUseCaseImpl
    lateinit var client: OkHttpClient
    private lateinit var login: TokenAccountLogin
    lateinit var activities: ActivityContextHolder

    override fun after() {
        // The backend gives the base URL setting back to the one before it.
        backend.stop()
    }

    override fun before() {
        backend.start()
        app = RuntimeEnvironment.getApplication()
        notifications = NotificationsManager(FlowNavigator(app, TrueSupplier()))
        preferences = ApplicationPreferences(app, app.packageName)
        tokens = PreferenceStore(preferences, preferences)
        login = TokenAccountLogin(tokens, AccountRepositoryImpl(preferences, tokens))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app's activity tracker does not compile yet; this one knows the current activity.
        activities = object : ActivityContextHolder {
            override fun getCurrentActivity() = activity
            override fun getContextWrapper() = activity
            override fun getApplication() = app
            override fun onActivityCreated(a: Activity, b: Bundle?) = Unit
            override fun onActivityStarted(a: Activity) = Unit
            override fun onActivityResumed(a: Activity) = Unit
            override fun onActivityPaused(a: Activity) = Unit
            override fun onActivityStopped(a: Activity) = Unit
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) = Unit
            override fun onActivityDestroyed(a: Activity) = Unit
        }
        logout = LogoutUseCaseImpl(
            ClearUserCacheUseCase(preferences), UserRepository(app), SessionStore(tokens),
            InMemoryStore<Any>(), InMemoryStore<Any>(), InMemoryStore<Any>(), notifications,
        )
        val refresh = RefreshTokensUseCaseImpl(AuthRepository(activities, TrueSupplier()), tokens, login)
        client = OkHttpClient.Builder()
            .addInterceptor(AppVersionHeaderInterceptor(AppVersionModule()))
            .addInterceptor(LanguageHeaderInterceptor(DeviceLocaleModule()))
            .addInterceptor(AuthInterceptor(ValueHolder(tokens), ConfigHolder(tokens), AuthStateChecker(tokens), refresh, logout))
            .build()
    }

    fun <T : Any> api(service: Class<T>): ApiClient<T> =
        ApiClient(service, Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create()))

    /** For the public paths (configuration, product logs): the same stack without the auth interceptor. */
    fun <T : Any> publicApi(service: Class<T>): ApiClient<T> {
        val public = client.newBuilder().apply { interceptors().removeAll { it is AuthInterceptor } }.build()
        return ApiClient(service, Retrofit.Builder().client(public).addConverterFactory(GsonConverterFactory.create()))
    }

    /** Signs [phoneOrEmail] in at the backend as the sign-in flow does (tokens and account stored); gives the user id. */
    fun signIn(phoneOrEmail: String): String {
        val issued = backend.area<AuthArea>().signIn(phoneOrEmail)
        login.loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        return (preferences.getString("LOGGED_IN_USER_ID", null) as Result.SuccessResult).data!!
    }

    /** Runs a call off the main thread, as the app's calls run, while the main looper hands on AppAuth's answers. */
    fun <T> offMain(call: suspend () -> T): T = runOffMain(call)
}

/** Runs a call off the main thread, as the app's calls run, while the main looper hands on AppAuth's answers. */
fun <T> runOffMain(call: suspend () -> T): T {
    val result = CompletableFuture.supplyAsync { runBlocking { call() } }
    while (!result.isDone) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result.get()
}
