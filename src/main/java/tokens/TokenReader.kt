package tokens

import account.PreferenceStore
import app.result.Result
import com.belronex.core.data.model.auth.Tokens

/** The token set a sign-in issues; the same three tokens the preference store keeps. */
typealias AuthTokens = Tokens

/**
 * Reads the stored token set; an error when no ID token is stored.
 */
object TokenReader {
    fun readTokens(store: PreferenceStore): Result<Tokens> = store.readTokens()
}

fun readTokens(store: PreferenceStore): Result<Tokens> = TokenReader.readTokens(store)
