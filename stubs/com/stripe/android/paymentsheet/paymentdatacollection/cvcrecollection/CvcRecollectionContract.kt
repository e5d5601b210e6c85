// Stand-in for the card processor's (Stripe's) CVC recollection contract, with the called members
// only: its arguments [a_2], which the recollection activity reads from its intent; no file reads
// a member of them.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

class CvcRecollectionContract {
    class a_2
}
