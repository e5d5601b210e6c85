/*
 * Adapts a callback taking a nullable list to a non-null extras-list function, forwarding each
 * list unchanged.
 */
package app.prebooking

import app.domain.DomainAttributeExtra

public class ExtrasSelectedListener(
    public val listener: (List<DomainAttributeExtra>?) -> Unit
) : Function1<List<DomainAttributeExtra>, Unit> {

    public override fun invoke(extras: List<DomainAttributeExtra>){
        this.listener(extras)
    }
}
