/*
 * Groups stateless helpers, several exposed to Java as static members: spacing out a string,
 * default Compose button colors, child view lookup, reading one half of an item's packed offset,
 * and calls into SendbirdSdk. The SDK calls register or look up channel handlers by identifier,
 * queue user-agent and version tasks on SendbirdSdk.taskExecutor, and load the UIKit configuration
 * by suspending the caller on a continuation. Only the regex constant is held; every other value
 * is read from the SDK or Compose locals at call time.
 */
package app.ui.pager

import android.view.View
import android.view.ViewGroup
import app.chat2.InputContentListener
import app.chat2.SdkErrors
import app.chat2.SendbirdSdk
import app.chat2.UserAgentRunnable
import app.chat2.VersionRunnable
import app.logging2.Logger2
import app.util2.dispatch
import chat.listener.ChannelEventListener
import chat.listener.GroupChannelEventListener
import channel2.BroadcastAdapter
import channel2.ErrorListener
import channel2.EventListener
import channel2.FailureHandler
import app.core.UserAgentKey
import app.config4.UiKitConfiguration
import sdk.connection.core
import sdkinfo.SdkInfo
import request.UiKitConfigRequest
import java.util.regex.Pattern
import kotlin.coroutines.suspendCoroutine
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lazylayout.MeasuredItem
import material.ButtonColors
import material.LocalThemeColors
import androidx.compose.material.LocalContentColor
import graphics.CheckedData
import color.ColorConverter

object SdkUtils {
    // Semantic version: MAJOR.MINOR.PATCH with optional pre-release and build parts.
    private const val SDK_VERSION_REGEX: String =
            "^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?$"

    /**
     * Puts one space between adjacent characters: "abc" becomes "a b c", a one-character string
     * comes back unchanged and an empty string yields an empty string.
     */
    @JvmStatic
    fun spaceSeparate(str: String): String {
        val value = buildString {
            append("")
            str.forEachIndexed { i, char ->
                if (i > 0) append(" ")
                append(char)
            }
            append("")
        }
        return value
    }

    /**
     * The defaults read the current theme, so a caller that omits arguments gets the primary
     * color, onSurface at 60% alpha and the surface color.
     */
    @JvmStatic
    @Composable
    fun resolveDefaultColors(
            containerColor: Long = LocalThemeColors.current.primaryColor(),
            contentColor: Long = CheckedData.copyWithAlpha(
                    0.6f,
                    LocalThemeColors.current.onSurfaceColor(),
            ),
            disabledColor: Long = LocalThemeColors.current.surfaceColor(),

            ): ButtonColors {
        val onSurfaceColor = LocalThemeColors.current.onSurfaceColor()
        val disabledContentColor = LocalThemeColors.current.run {
            if (LocalThemeColors.current.isLight()) {
                ColorConverter.toLightModeColor(LocalContentColor.current.value)
            } else {
                ColorConverter.toLightModeColor(LocalContentColor.current.value)
            }
        }.let {
            // The disabled content color comes out as onSurfaceColor at 38% alpha.
            CheckedData.copyWithAlpha(
                    (0.38f),
                    onSurfaceColor
            )
        }
        val disabledContainerColor = LocalThemeColors.current.run {
            if (LocalThemeColors.current.isLight()) {
                ColorConverter.toLightModeColor(LocalContentColor.current.value)
            } else {
                ColorConverter.toLightModeColor(LocalContentColor.current.value)
            }
        }.let {
            // The disabled container color is the caller's containerColor at 38% alpha, so it
            // follows whatever container color was passed.
            CheckedData.copyWithAlpha(
                    (0.38f),
                    containerColor
            )
        }
        // Keyed on all five colors, so the ButtonColors instance is rebuilt only when one of them
        // changes between recompositions.
        return remember(
                containerColor,
                contentColor,
                disabledColor,
                disabledContentColor,
                disabledContainerColor,
                ) {
            // Several slots get an alpha-0 copy of a color, which keeps its RGB but makes that
            // state fully transparent.
            ButtonColors(
                    (disabledColor),
                    CheckedData.copyWithAlpha((0f), disabledColor),
                    (containerColor),
                    CheckedData.copyWithAlpha((0f), containerColor),
                    disabledContentColor,
                    CheckedData.copyWithAlpha((0f), disabledContentColor),
                    disabledContainerColor,
                    containerColor,
                    contentColor,
                    disabledContentColor,
                    disabledContainerColor,
                    )
        }
    }

    @JvmStatic
    fun findViewByIdRecursive(view: View, id: Int): View? {
        // Only direct children are queried, in index order, each through its own findViewById,
        // which also covers that child's subtree; the first hit wins. The passed view itself is
        // never matched, and a view that is not a ViewGroup gives null.
        return when (view) {
            is ViewGroup -> {
                (0 until view.childCount).firstNotNullOfOrNull { i -> view.getChildAt(i).findViewById<View?>(id) }
            }
            else -> null
        }
    }

    @JvmStatic
    fun getAxisOffset(item: MeasuredItem, orientation: Orientation): Int {
        // The offset packs two 32-bit values into one Long: Vertical reads the low half and any
        // other orientation reads the high half. For 0x0000000500000003, vertical gives 3 and
        // horizontal gives 5.
        return (when (orientation) {
            Orientation.Vertical -> {
                item.offset() and 0xffffffffL
            }
            else -> {
                (item.offset()) shr 32
            }
        }).toInt()
    }

    /**
     * Passes the handler through unchanged, null included, under the given identifier.
     */
    fun registerIdentifier(identifier: String, handler: GroupChannelEventListener?) {
        SendbirdSdk.registerHandler(identifier, handler)
    }

    fun scheduleUikitInit() {
        // Matches the key string case-insensitively, so "SB_UIKIT" selects the same entry; with no
        // match it falls back to None.
        val userAgentKey = UserAgentKey.values().find { key ->
            key.key.equals("sb_uikit", ignoreCase = true)
        } ?: UserAgentKey.None

        // No task is queued when no usable key exists, including when the matched entry is None
        // itself.
        if (userAgentKey == UserAgentKey.None) return

        val task = UserAgentRunnable(userAgentKey, 0)

        SendbirdSdk.taskExecutor.submit(task)
    }

    fun validateSdkVersions(list: List<SdkInfo>): Boolean {
        // Every version must be a full MAJOR.MINOR.PATCH: "1.2.3-rc.1+b5" passes, while "1.2" and
        // "01.2.3" fail. An empty list also fails.
        if (list.isEmpty() || list.any { sdk ->
                    !Pattern.compile(SDK_VERSION_REGEX).matcher(sdk.version)
                        .matches()
                }) {
            // Logs the first failing version; for an empty list find returns null and the message
            // reads "Invalid SDK version (null)".
            Logger2.warn(
                    "Invalid SDK version (" + list.find { sdk ->
                        !Pattern.compile(SDK_VERSION_REGEX).matcher(sdk.version)
                            .matches()
                    }?.version + ')'
            )
            return false
        } else {
            // Queued only when every entry passed, and true is returned right after queuing.
            SendbirdSdk.taskExecutor.submit(
                    VersionRunnable(list, 0)
            )
            return true
        }
    }

    suspend fun loadConfig(): UiKitConfiguration {
        // The adapter receives the continuation and is wrapped in turn by EventListener,
        // FailureHandler and ErrorListener; both branches below report through errorListener, and
        // the caller stays suspended until the continuation is resumed.
        return suspendCoroutine<UiKitConfiguration> { continuation ->
            val adapter = BroadcastAdapter(continuation, 0)
            val eventListener = EventListener(adapter)
            val failureHandler = FailureHandler(eventListener)
            val errorListener = ErrorListener(failureHandler)
            val request = UiKitConfigRequest(SendbirdSdk.main(true).context.core.config)
            // When the configured user-agent parts have no UIKit entry, no request is sent and
            // uikitNotConfigured is dispatched instead.
            if (!(SendbirdSdk.main(true).context.core.config.userAgentParts.value as Map<*, *>).containsKey(UserAgentKey.UIKit)) {
                errorListener.dispatch(SdkErrors.uikitNotConfigured)
            } else {
                SendbirdSdk.main(true).context.core.sendRequestAsync(request, null, InputContentListener(errorListener))
            }
        }
    }

    fun findByIdentifier(identifier: String): ChannelEventListener? {
        // An empty identifier returns null without asking the channel manager.
        return if (identifier.isNotEmpty()) {
            SendbirdSdk.main(true).getChannelManager().getHandler(identifier, false)
        } else {
            null
        }
    }
}
