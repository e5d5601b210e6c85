/*
 * Implements ImageModel for an image given by url, carrying its content description and an onError
 * ScopeOwner.
 */
package app.coupon.model

import app.pickup.ScopeOwner

data class UrlImageModel(
    override val contentDescription: String,
    val url: String,
    val onError: ScopeOwner
) : ImageModel
