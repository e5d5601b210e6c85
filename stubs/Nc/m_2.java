package Nc;

/**
 * Stand-in for the view model that the activity's Hilt map keys as "Nc.m" (a library's, under its short
 * name): ViewModelComponent makes it with what it hands it; no member of it is called.
 */
public final class m_2 extends androidx.lifecycle.ViewModel {
    public final app.favourites.CurrencyAmountFormatter currencyFormatter;
    public final app.fare.usecase.FetchFareForOfferUseCase fetchFareForOfferUseCase;
    public final app.fare.format.FareDisplayFormatterImpl fareDisplayFormatter;

    public m_2(app.favourites.CurrencyAmountFormatter currencyFormatter, app.fare.usecase.FetchFareForOfferUseCase fetchFareForOfferUseCase, app.fare.format.FareDisplayFormatterImpl fareDisplayFormatter) {
        this.currencyFormatter = currencyFormatter;
        this.fetchFareForOfferUseCase = fetchFareForOfferUseCase;
        this.fareDisplayFormatter = fareDisplayFormatter;
    }
}
