package app.di.modules

import android.content.Context

/**
 * The context that the signed-in user's posted notifications belong to; logout cancels them there.
 */
class UserRepository(val context: Context)
