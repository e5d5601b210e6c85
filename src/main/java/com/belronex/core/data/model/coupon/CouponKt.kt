@file:JvmName("CouponKt")

package com.belronex.core.data.model.coupon

import dates.toDateInZone

import app.core.toZonedDateTime

import app.booking.factory.MonetaryMapper.toDomainMonetaryAmount

import domain.coupon.DomainCoupon

import java.util.TimeZone

// Coupons without an id are not mapped.
fun Coupon?.toDomainCoupon(): DomainCoupon? = this?.takeIf { coupon ->
    coupon.id != null
}?.let { coupon ->
    DomainCoupon(
        id = coupon.id!!,
        code = coupon.code,
        displayName = coupon.displayName,
        displayDescription = coupon.displayDescription,
        startDate = coupon.startDate.toDateInZone(
            zoneId = TimeZone.getDefault().id
        )?.toZonedDateTime(null),
        expirationDate = coupon.expirationDate.toDateInZone(
            zoneId = TimeZone.getDefault().id
        )?.toZonedDateTime(null),
        discount = coupon.discount.toDomainMonetaryAmount(),
        fleetId = coupon.fleetId,
        fleetName = coupon.fleetName,
        bannerDisplayText = coupon.bannerDisplayText
    )
}
