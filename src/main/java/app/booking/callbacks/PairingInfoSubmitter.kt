/*
 * Two-argument bound reference that passes pairing info and a string, unchanged and in order, to
 * the receiver's confirmPairing.
 */
package app.booking.callbacks

import app.navigation2.PaymentScreen
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import kotlin.jvm.internal.FunctionReferenceImpl

class PairingInfoSubmitter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<DomainPairingInfo, String, Any?> {
    /**
     * Returns Unit; a receiver other than PaymentScreen fails the cast.
     */
    override operator fun invoke(p1: DomainPairingInfo, p2: String): Any? {
        (receiver as PaymentScreen).confirmPairing(p1, p2)
        return Unit
    }
}
