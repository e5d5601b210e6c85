/*
 * The four outcomes UpdateActionCalculator can return for a channel in a list.
 */
package app.collection

enum class UpdateAction {
    ADD,
    DELETE,
    UPDATE,
    NONE
}
