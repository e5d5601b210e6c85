/*
 * Stand-in for Sentry session replay's window lookup under the short name the files use: the
 * decor view's class ([a_5]) and its window field ([b_6]), each resolved lazily by reflection and
 * null where the platform has none, as the replay's own lookup does.
 */
@file:Suppress("ClassName", "ObjectPropertyName")

package io.sentry.android.replay

import java.lang.reflect.Field

object E_2 {
    @JvmField
    val a_5: Lazy<Class<*>?> = lazy {
        runCatching { Class.forName("com.android.internal.policy.DecorView") }.getOrNull()
    }

    @JvmField
    val b_6: Lazy<Field?> = lazy {
        a_5.value?.let { decorView ->
            runCatching { decorView.getDeclaredField("mWindow").apply { isAccessible = true } }.getOrNull()
        }
    }
}
