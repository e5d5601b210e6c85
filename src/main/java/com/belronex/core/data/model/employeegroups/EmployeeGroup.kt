/*
 * Describes an employee group with its corporation and type; every field defaults to null.
 */
package com.belronex.core.data.model.employeegroups

data class EmployeeGroup(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val corporationId: String? = null,
    val type: EmployeeGroupType? = null
)
