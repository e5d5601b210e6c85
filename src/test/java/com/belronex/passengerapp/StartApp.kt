package com.belronex.passengerapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import backend.Backend
import com.belronex.passengerapp.presentation.screens.login.Browser
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * README's start command (`mvn -B test -Dtest=StartApp`): runs the app under Robolectric against
 * the backend replacement. Robolectric creates the application the manifest names; this starts
 * the manifest's launcher, follows each screen the app starts in turn, and prints what each shows.
 * It is also the user's browser: a screen's sign-in page is signed in on the backend ([Browser]).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    companion object {
        /** Started before the application, whose API clients read its address as they are built. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            println("Backend replacement: ${Backend.shared.baseUrl()}")
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        idle()
        Browser.install()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val seen = mutableSetOf<String>()
        while (intent != null && seen.add(intent.component!!.className)) {
            val name = intent.component!!.className
            val screen = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (missing: ClassNotFoundException) {
                println("Screen $name: not in the build yet")
                return
            }
            val activity = try {
                Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
            } catch (failure: Throwable) {
                println("Screen $name stopped: $failure")
                return
            }
            val shown = shows(activity.window.decorView, "  ")
            println("Screen $name shows:")
            print(shown)
            intent = next(app, activity) ?: run {
                // The last screen may go on after it opened (a step loaded from the backend).
                val now = shows(activity.window.decorView, "  ")
                if (now != shown) print("Screen $name then shows:\n$now")
                return
            }
        }
    }

    /**
     * The screen the app starts next, waiting while the app routes on its own threads; a screen
     * whose class the app could not find is named here and ends the run. A sign-in page that
     * [activity] asks for is signed in as the browser would, and the wait goes on.
     */
    private fun next(app: Application, activity: Activity): Intent? {
        val unavailable = Regex("Flow for class name : (\\S+) is unavailable")
        var deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach { asked ->
                if (asked.intent.hasExtra(Browser.REQUEST)) {
                    println("Sign-in page: signed in on the backend replacement")
                    Browser.signIn(activity, asked.intent)
                } else if (asked.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                    // The system's dialog, which has no screen of the app's own: the user allows.
                    val names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
                    println("Permissions asked and allowed: ${names.joinToString()}")
                    shadowOf(app).grantPermissions(*names)
                    val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
                    shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer)
                }
            }
            if (play(activity)) deadline = System.currentTimeMillis() + 20_000
            val started = shadowOf(app).nextStartedActivity
                ?.takeUnless { it.hasExtra(Browser.REQUEST) || it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
            if (started != null) return started
            ShadowLog.getLogs().firstNotNullOfOrNull { unavailable.find(it.msg)?.groupValues?.get(1) }?.let {
                println("Screen $it: not in the build yet")
                return null
            }
            Thread.sleep(20)
        }
        println("No further screen started")
        return null
    }

    /** The screen states the user has played, each once. */
    private val played = mutableSetOf<String>()

    /**
     * The user at onboarding's steps, as its tests play them: types names and an e-mail address,
     * skips the payment method, continues past the terms and allows each permission the step asks
     * for. Prints each step it plays; true when it played one.
     */
    private fun play(activity: Activity): Boolean {
        for (view in AbstractComposeView.findAll(activity.window.decorView)) {
            val root = view.rootNode()
            val tree = root.printTree()
            if (tree in played) continue
            val names = root.findText("OnboardingFirstName")
            if (names != null && "field=\"\"" in names.describe()) {
                root.requireText("OnboardingFirstName").performTextReplacement("Ana")
                root.requireText("OnboardingLastName").performTextReplacement("Lee")
                root.requireText("OnboardingEmail").performTextReplacement("ana@example.org")
                println("The user types: Ana, Lee, ana@example.org")
                return true
            }
            val button = listOf("OnboardingContinueButton", "OnboardingPaymentMethodSkipButton",
                "OnboardingTermsAndConditionsContinueButton", "OnboardingPermissionsEnableButton")
                .firstNotNullOfOrNull { root.findText(it) }?.takeUnless { "[click disabled]" in it.describe() } ?: continue
            played.add(tree)
            if (names == null) print("Onboarding step shows:\n" + tree.lines().filter { it.isNotBlank() }.joinToString("") { "  $it\n" })
            println("The user clicks: ${button.describe()}")
            button.performClick()
            return true
        }
        return false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shows(view: View, indent: String): String = buildString {
        if (view.visibility != View.VISIBLE) return@buildString
        when (view) {
            is ComposeView -> {
                view.printTree().lines().filter { it.isNotBlank() }.forEach { appendLine(indent + it) }
                // Views that the composition hosts (AndroidView), such as a screen inside the menu.
                for (i in 0 until view.childCount) append(shows(view.getChildAt(i), "$indent  "))
            }
            is TextView -> if (view.text.isNotEmpty()) appendLine("$indent${view.javaClass.simpleName}: ${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) append(shows(view.getChildAt(i), indent))
        }
    }
}
