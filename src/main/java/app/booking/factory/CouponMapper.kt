package app.booking.factory

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.toDomainCoupon
import domain.coupon.DomainCoupon
import y.O0_2
import y.o_2
import y.p_2

public object CouponMapper {
    // Float state starting at the given value and velocity
    public fun floatState(initialValue: Float, initialVelocity: Float = 0.0f): o_2<Float, p_2> =
        o_2(O0_2.a_5, initialValue, p_2(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false)

    // Copies the state, replacing its value and velocity where given
    public fun o_2<Float, p_2>.copy(
        value: Float = j.value,
        velocity: Float = k.a,
    ): o_2<Float, p_2> = o_2(i, value, p_2(velocity), l, m, n)

    /**
     * Coupons whose conversion returns null are dropped, so the result can be shorter than the
     * input.
     */
    public fun toDomainCoupons(coupons: List<Coupon>): ArrayList<DomainCoupon> {
        return coupons
            .mapNotNullTo(ArrayList(), Coupon::toDomainCoupon)
    }
}
