/*
 * Describes one configurable input field by its title, description, kind, active flag and
 * validation rule; every property is nullable, and values defaults to null when omitted.
 */
package com.belronex.core.data.model.elrevio

data class IC2Field(
    val id: String?,
    val title: String?,
    val description: String?,
    val type: IC2FieldType?,
    val active: Boolean?,
    val validation: IC2FieldValidation?,
    val values: List<String>? = null
)
