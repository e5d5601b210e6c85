/*
 * Lists the two driver status values, named in lowercase.
 */
package com.belronex.core.data.model.drivers

enum class DriverStatusType {
    available,
    busy
}
