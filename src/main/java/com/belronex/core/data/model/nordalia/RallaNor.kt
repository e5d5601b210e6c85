package com.belronex.core.data.model.nordalia

import t6.b_2

/**
 * The annotation maps the serialized key "message" onto the property named text.
 */
data class RallaNor(
    @field:b_2("level")
    val level: RallaNorLevel,

    @field:b_2("title")
    val title: String,

    @field:b_2("message")
    val text: String,
)
