/*
 * Gson reads an offer's fleetType by these exact lowercase names.
 */
package com.belronex.core.data.model.offer

enum class FleetType {
    standard, partner
}
