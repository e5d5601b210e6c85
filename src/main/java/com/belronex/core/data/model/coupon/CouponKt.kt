@file:JvmName("CouponKt")

package com.belronex.core.data.model.coupon

import parsing.DateParser

import app.core.toZonedDateTime

import monetary.toDomainMonetaryAmount

import domain.coupon.DomainCoupon

import java.util.TimeZone

// Coupons without an id are not mapped.
fun Coupon?.toDomainCoupon(): DomainCoupon? = this?.takeIf { coupon ->
    coupon.id != null
}?.let { coupon ->
    DomainCoupon(
        id = coupon.id,
        code = coupon.code,
        displayName = coupon.displayName,
        displayDescription = coupon.displayDescription,
        startDate = DateParser.parse(
            date = coupon.startDate,
            zoneId = TimeZone.getDefault().id
        )?.toZonedDateTime(null),
        endDate = DateParser.parse(
            date = coupon.expirationDate,
            zoneId = TimeZone.getDefault().id
        )?.toZonedDateTime(null),
        discount = coupon.discount.toDomainMonetaryAmount(),
        fleetId = coupon.fleetId,
        fleetName = coupon.fleetName,
        bannerDisplayText = coupon.bannerDisplayText
    )
}
