/*
 * Wraps one validation rule whose required flag is nullable, so it may be unset rather than true
 * or false.
 */
package com.belronex.core.data.model.elrevio

data class IC2FieldValidation(val required: Boolean?)
