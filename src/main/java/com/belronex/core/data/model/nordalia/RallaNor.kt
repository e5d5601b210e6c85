/*
 * Gson-mapped notice pairing a severity level with a title; the JSON key "message" is read into
 * the property text.
 */
package com.belronex.core.data.model.nordalia

import com.google.gson.annotations.SerializedName

data class RallaNor(
    @field:SerializedName("level")
    val level: RallaNorLevel,

    @field:SerializedName("title")
    val title: String,

    @field:SerializedName("message")
    val text: String,
)
