/*
 * Names the three kinds of fare a FareResponse type can report.
 */
package com.belronex.core.data.model.fare

enum class FareType {
    FIXED_FARE,

    ESTIMATE,

    RANGE
}
