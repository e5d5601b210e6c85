/*
 * Enumerates the offer kinds, standard or delivery, under lowercase constant names.
 */
package com.belronex.core.data.model.offer

enum class OfferType {
    standard, delivery
}
