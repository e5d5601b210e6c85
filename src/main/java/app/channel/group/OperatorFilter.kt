/*
 * Operator filter modes. fromValue compares strings case-insensitively and returns NONE for any
 * string matching neither none nor operator.
 */
package app.channel.group

import app.util.StringMatchers

enum class OperatorFilter constructor(val value: String) {
    NONE("none"),
    OPERATOR("operator");

    companion object {
        fun fromValue(value: String?): OperatorFilter {
            for (type in values()) {
                if (StringMatchers.equalsIgnoreCase(type.value, value, true)) {
                    return type
                }
            }

            return NONE
        }
    }
}
