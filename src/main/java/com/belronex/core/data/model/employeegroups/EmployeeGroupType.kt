/*
 * Lists employee group types; department is the only constant here.
 */
package com.belronex.core.data.model.employeegroups

enum class EmployeeGroupType {
    department
}
