package rating;

import kotlin.Unit;

import scheduling.DispatcherConstants;
import scheduling.DispatcherGroup;
import kotlinx.coroutines.BuildersKt;
import coroutines.MainDispatchers;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.q0_2;

import app.coupon.model.InputFieldModel;
import app.coupon.model.RatingFeedbackModel;
import callbacks.CompletionHandler;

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
        String comment = ((InputFieldModel) rvm.state.getValue()).value;
        Iterable<RatingFeedbackModel> currentFeedback = rvm.feedbackItems;
        ArrayList selectedFeedbackIds = null;
        // When there are no feedback items the ids stay null instead of becoming an empty list;
        // with items present but none selected the list is empty.
        if (currentFeedback != null) {
            List<RatingFeedbackModel> selectedFeedback = new ArrayList();
            for (RatingFeedbackModel item : currentFeedback) {
                if (item.selected) {
                    selectedFeedback.add(item);
                }
            }

            // Sized to the number of selected items, using 10 when the size is unknown.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedFeedback, 10));

            for (RatingFeedbackModel feedbackModel : selectedFeedback)
                list.add(feedbackModel.id);

            selectedFeedbackIds = list;
        }

        // Loading is posted before the launch; the completion handler attached below runs when the
        // job ends.
        rvm.isLoading.postValue(Boolean.TRUE);
        // Sends the device's default-locale language code together with the rating.
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");

        // touches the dispatcher holder; the value itself is not used
        DispatcherGroup dispatcher = MainDispatchers.DEFAULT;
        BuildersKt.launch$default(
                q0_2.a(rvm),
                DispatcherConstants.DEFAULT,
                null,
                new SendRatingContinuation(rvm, bookingId, rating, comment, selectedFeedbackIds, language, null),
                2

        ).invokeOnCompletion(new CompletionHandler(rvm, 1));
        return Unit.INSTANCE;
    }
}
