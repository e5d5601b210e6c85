package com.belronex.passengerapp.presentation.screens.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The user's browser for the sign-in service (AppAuth), which Robolectric lacks: a package that
 * views http and https pages for AppAuth to choose, and the page visit that signs a phone number
 * in at the backend's authorise step and hands the redirect back to the asking screen.
 */
object Browser {

    /** The extra under which AppAuth's request intent carries the authorisation request. */
    const val REQUEST = "authRequest"

    fun install() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "test.browser"
            versionName = "1"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        val filter = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        }
        val browser = ComponentName("test.browser", "test.browser.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, filter)
    }

    /** Signs [phone] in on the page that [asked] (the screen's sign-in intent) opens, and returns the result to [activity]. */
    fun signIn(activity: Activity, asked: Intent, phone: String = "+15550100") {
        val request = AuthorizationRequest.jsonDeserialize(asked.getStringExtra(REQUEST)!!)
        val page = Uri.parse(request.toUri().toString()).buildUpon().appendQueryParameter("login_hint", phone).build()
        val redirect = (URL(page.toString()).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            getHeaderField("Location")
        }
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, response.toIntent())
    }
}

/** Idles the main looper until [read] gives a value, for up to a minute; null if it never does. */
fun <T> waitFor(read: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // The backend replacement's thread may change a map that read() walks; it reads again.
        try { read()?.let { return it } } catch (e: ConcurrentModificationException) {}
        Thread.sleep(20)
    }
    return null
}
