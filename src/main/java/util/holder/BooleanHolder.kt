/*
 * Holds a nullable Boolean that starts as null and is exposed as a plain field.
 */
package util.holder

class BooleanHolder<T> {
    @JvmField
    var value: Boolean? = null
}
