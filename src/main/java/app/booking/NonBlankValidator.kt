/*
 * Accepts only non-null, non-blank strings, and gives any object its simple class name.
 */
package app.booking

import validation.StringPredicate

class NonBlankValidator : StringPredicate {

    override fun isAllowed(value: String?): Boolean {
        return value?.trim()?.isNotBlank() ?: false
    }
}

fun Any.simpleNameOf(): String {
    return javaClass.getSimpleName()
}
