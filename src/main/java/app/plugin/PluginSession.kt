package app.plugin

import kl.o_2

/**
 * The caller chooses T in getPlugin by context.
 */
interface PluginSession {
    fun send(item: Any)

    fun <T : Plugin> getPlugin(): T

    fun configure(obj: o_2<*, *, *>, post: Boolean)
}
