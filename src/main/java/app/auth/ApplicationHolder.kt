/*
 * Wraps the Android Application instance and exposes it unchanged as application.
 */
package app.auth

import android.app.Application

class ApplicationHolder constructor(context: Application) {

    val application = context

}
