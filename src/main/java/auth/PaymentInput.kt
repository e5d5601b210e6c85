package auth

import net.openid.appauth.ResponseTypeValues

/**
 * An authorization request's input: c the scopes, a the response type, b the prompt and d the
 * additional parameters sent to the sign-in service.
 */
class PaymentInput(
    val c: List<String>,
    val a: String = ResponseTypeValues.CODE,
    val b: String? = null,
    val d: Map<String, String> = emptyMap(),
)
