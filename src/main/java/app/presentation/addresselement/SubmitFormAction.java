/*
 * Handles form submission: it reads the field map and validity flag from two Compose states and
 * sets the view model's r to false. It then builds an address and ConfirmationArguments from the
 * field values and, when line2 is present, reports a summed similarity score against the stored
 * arguments. Last, it passes a j_2.b_2 result to the view model's callback, if one is set.
 */
package app.presentation.addresselement;

import Jm.j0_2;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import composables.g0_2;

public final class SubmitFormAction implements Function0 {
    public final com.stripe.android.paymentsheet.addresselement.v_2 viewModel;
    /**
     * Holds a map from g0_2 field ids to zk.a_2 entries; when the map is null every extracted
     * value below is null.
     */
    public final MutableState fieldsState;
    /**
     * Its value is cast to Boolean and stored in the arguments as is, so a null value passes
     * through unchanged.
     */
    public final MutableState errorsState;

    public SubmitFormAction(com.stripe.android.paymentsheet.addresselement.v_2 viewModel, MutableState fieldsState, MutableState errorsState) {
        this.viewModel = viewModel;
        this.fieldsState = fieldsState;
        this.errorsState = errorsState;
    }

    @Override
    public final Object invoke() {
        Map fieldValues = (Map) this.fieldsState.getValue();
        Boolean isValid = (Boolean) this.errorsState.getValue();
        com.stripe.android.paymentsheet.addresselement.v_2 viewModel = this.viewModel;
        Boolean isSubmitting = Boolean.FALSE;
        j0_2 _isSubmitting = viewModel.r;
        // Done before anything else, so r is already false even if a later step throws.
        _isSubmitting.i(null, isSubmitting);
        // Each field is looked up by its g0_2 key and its text is taken from the entry's a; a
        // missing map, key or entry gives null for that field.
        zk.a_2 nameEntry = fieldValues == null ? null : (zk.a_2) fieldValues.get(g0_2.n);
        String name = nameEntry == null ? null : nameEntry.a;
        zk.a_2 line1Entry = fieldValues == null ? null : (zk.a_2) fieldValues.get(g0_2.z);
        String line1 = line1Entry == null ? null : line1Entry.a;
        zk.a_2 line2Entry = fieldValues == null ? null : (zk.a_2) fieldValues.get(g0_2.E);
        String line2 = line2Entry == null ? null : line2Entry.a;
        zk.a_2 cityEntry = fieldValues == null ? null : (zk.a_2) fieldValues.get(g0_2.x_3);
        String city = cityEntry == null ? null : cityEntry.a;
        zk.a_2 stateEntry = fieldValues == null ? null : (zk.a_2) fieldValues.get(g0_2.y);
        String state = stateEntry == null ? null : stateEntry.a;
        zk.a_2 postalEntry = fieldValues == null ? null : (zk.a_2) fieldValues.get(g0_2.B);
        String postal = postalEntry == null ? null : postalEntry.a;
        zk.a_2 countryEntry = fieldValues == null ? null : (zk.a_2) fieldValues.get(g0_2.D);
        String country = countryEntry == null ? null : countryEntry.a;
        // The address takes line1, line2, city, state, postal and country in that order, while
        // name and phone are kept outside it.
        com.stripe.android.paymentsheet.l_2.a_2 address = new com.stripe.android.paymentsheet.l_2.a_2(line1, line2, city, state, postal, country);
        zk.a_2 phoneEntry = fieldValues == null ? null : (zk.a_2) fieldValues.get(g0_2.w);
        String phone = phoneEntry == null ? null : phoneEntry.a;
        ConfirmationArguments args = new ConfirmationArguments(name, address, phone, isValid);
        // Scoring runs only when line2 is non-null; otherwise nothing is sent to k, but the result
        // is still delivered below.
        if (line2 != null) {
            j0_2 uiState = viewModel.m;
            ConfirmationArguments current = (ConfirmationArguments) uiState.getValue();
            com.stripe.android.paymentsheet.l_2.a_2 currentValues;
            String currentCity;
            if (current != null && (currentValues = current.values) != null) {
                currentCity = currentValues.k;
            } else {
                currentCity = null;
            }
            // True only when the state currently holds arguments whose values carry a non-null
            // city.
            boolean hasPreviousCity = currentCity != null;
            ConfirmationArguments previous = (ConfirmationArguments) uiState.getValue();
            com.stripe.android.paymentsheet.l_2.a_2 values = previous == null ? null : previous.values;
            // Sums the per-field scores of the entered values against the previously stored ones.
            String previousLine1;
            if (values == null || (previousLine1 = values.i) == null) {
                previousLine1 = "";
            }
            // A missing current or stored value is compared as an empty string, so a field absent
            // on both sides is still scored.
            int score = TextMatcher.score(line1 == null ? "" : line1, previousLine1);
            String previousLine2;
            if (values == null || (previousLine2 = values.j) == null) {
                previousLine2 = "";
            }
            int score2 = TextMatcher.score(line2, previousLine2) + score;
            String previousCity;
            if (values == null || (previousCity = values.k) == null) {
                previousCity = "";
            }
            int score3 = TextMatcher.score(city == null ? "" : city, previousCity) + score2;
            String previousState;
            if (values == null || (previousState = values.l) == null) {
                previousState = "";
            }
            int score4 = TextMatcher.score(state == null ? "" : state, previousState) + score3;
            String previousPostal;
            if (values == null || (previousPostal = values.m) == null) {
                previousPostal = "";
            }
            int score5 = TextMatcher.score(postal == null ? "" : postal, previousPostal) + score4;
            String previousCountry = "";
            if (values != null && values.n != null) {
                previousCountry = values.n;
            }
            // Example: if line1 scores 2, line2 3, city 0, state 1, postal 4 and country 0, the
            // total passed to k.b is 10.
            Integer totalScore = TextMatcher.score(country == null ? "" : country, previousCountry) + score5;
            // k.b receives the line2 text itself, not its score, along with the city flag and the
            // summed score.
            viewModel.k.b(line2, hasPreviousCity, totalScore);
        }
        com.stripe.android.paymentsheet.addresselement.j_2.b_2 result = new com.stripe.android.paymentsheet.addresselement.j_2.b_2(args);
        com.stripe.android.paymentsheet.addresselement.h_2 callbacks = viewModel.j;
        Function1 resultCallback = callbacks.b;
        // With no callback set on j, the result is built but not delivered anywhere.
        if (resultCallback != null) {
            resultCallback.invoke(result);
        }
        return Unit.INSTANCE;
    }
}
