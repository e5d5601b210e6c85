/*
 * Declares a start callback plus success and error callbacks that each receive a string.
 */
package listeners

interface ConnectionListener {
    fun onSuccess(value: String)
    fun onStart()
    fun onError(value: String)
}
