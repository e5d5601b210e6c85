/*
 * Declares an empty interface, so implementing it requires no members.
 */
package app.paymentmethodlist

interface PaymentMethodListCallbacks {

}
