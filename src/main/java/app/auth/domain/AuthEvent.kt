/*
 * Sealed set of two auth events: sign in and sign out.
 */
package app.auth.domain

sealed class AuthEvent {
    object SignIn : AuthEvent()
   object SignOut : AuthEvent()
}
