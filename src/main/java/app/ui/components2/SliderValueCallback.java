/*
 * A callback that reports a fixed rating to a RatingBarModel when invoked.
 */
package app.ui.components2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.coupon.model.RatingBarModel;

public final class SliderValueCallback implements Function0 {
    public final RatingBarModel ratingBarModel;
    public final int rating;
    public SliderValueCallback(RatingBarModel ratingBarModel, int rating) {
        this.ratingBarModel = ratingBarModel;
        this.rating = rating;
    }

    @Override
    public final Object invoke() {
        // The handler is fetched at call time, and the int rating is widened to a float, so a
        // rating of 4 is reported as 4.0.
        this.ratingBarModel.getOnRatingChanged().invoke(Float.valueOf(this.rating));
        return Unit.INSTANCE;
    }
}
