/*
 * Severity values for RallaNor.level, matched to JSON by constant name.
 */
package com.belronex.core.data.model.nordalia

enum class RallaNorLevel {
    INFO, WARNING, ERROR
}
