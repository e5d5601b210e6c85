package rating;

import kotlin.Unit;


import kotlin.collections.CollectionsKt;


import app.coupon.model.InputFieldModel;
import app.coupon.model.RatingFeedbackModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collects the comment and the selected feedback ids, marks loading, and starts sending the rating
 * in the view model's scope.
 */
public final class RatingSubmitHandler implements Function2 {
    public final RatingViewModel viewModel;

    public RatingSubmitHandler(RatingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String bookingId = (String) obj;
        float rating = (Float) obj2;
        // A null bookingId fails here, before any state changes.
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        RatingViewModel rvm = viewModel;
        String comment = rvm.getState().getValue().getValue();
        Iterable<RatingFeedbackModel> currentFeedback = rvm.getFeedbackItems();
        ArrayList selectedFeedbackIds = null;
        // When there are no feedback items the ids stay null instead of becoming an empty list;
        // with items present but none selected the list is empty.
        if (currentFeedback != null) {
            List<RatingFeedbackModel> selectedFeedback = new ArrayList();
            for (RatingFeedbackModel item : currentFeedback) {
                if (item.isSelected()) {
                    selectedFeedback.add(item);
                }
            }

            // Sized to the number of selected items, using 10 when the size is unknown.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedFeedback, 10));

            for (RatingFeedbackModel feedbackModel : selectedFeedback)
                list.add(feedbackModel.getId());

            selectedFeedbackIds = list;
        }

        // Loading is posted before the rating is sent.
        rvm.isLoading().postValue(Boolean.TRUE);
        // Sends the device's default-locale language code together with the rating.
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");

        // The rating's coroutine on the IO dispatcher (SendRatingContinuation, with the same
        // arguments) is the view model's sendRating, which launches itself, as the source-form
        // submitRating calls it; its completion handler (callbacks.CompletionHandler's case 1)
        // exists nowhere.
        rvm.sendRating(bookingId, rating, comment, selectedFeedbackIds, language);
        return Unit.INSTANCE;
    }
}
