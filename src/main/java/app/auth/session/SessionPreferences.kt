/*
 * Wraps a SharedPreferences instance in a private property and declares no other members.
 */
package app.auth.session

import android.content.SharedPreferences

internal class SessionPreferences(
    private val preferences: SharedPreferences
)
