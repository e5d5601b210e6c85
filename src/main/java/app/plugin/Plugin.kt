/*
 * Contract for a named plugin that is attached with a Context and has a stop callback.
 */
package app.plugin

import android.content.Context

interface Plugin {
    val name: String

    fun attach(context: Context)

    fun onStop()
}
