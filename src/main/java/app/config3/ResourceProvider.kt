/*
 * Exposes a label, already wrapped as a successful Result, and a plain description string.
 */
package app.config3

import app.result.Result

interface ResourceProvider {
    val label: Result.SuccessResult<String>
    val description: String
}
