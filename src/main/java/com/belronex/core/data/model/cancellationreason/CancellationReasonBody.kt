package com.belronex.core.data.model.cancellationreason

import cancellation.CancellationReason

import json.JsonField

/**
 * A body containing a [cancellation reason][reasonCode] and optionally a [comment] to describe the reason further
 */
data class CancellationReasonBody(
    @JsonField("cancellationReason")
    val reasonCode: String,
    @JsonField("comment")
    val comment: String? = null
)

/**
 * Converts a [CancellationReason] to a [CancellationReasonBody] object
 */
fun CancellationReason.toCancellationReasonBody() = CancellationReasonBody(
    reasonType.name,
    commentText
)
