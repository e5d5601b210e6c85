package app.auth

/** The login screens' name for the sign-in results. */
typealias LoginResult = auth.AuthResult
