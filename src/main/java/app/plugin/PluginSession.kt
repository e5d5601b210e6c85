/*
 * Session contract to send items, fetch a typed plugin, and configure with a two-argument
 * function.
 */
package app.plugin

import kotlin.jvm.functions.Function2

interface PluginSession {
    fun send(item: Any)

    fun <T : Plugin> getPlugin(): T

    fun configure(obj: Function2<*, *, *>, post: Boolean)
}
