package cd;

/**
 * Stand-in for the view model that the activity's Hilt map keys as "cd.v" (a library's, under its short
 * name): ViewModelComponent makes it with what it hands it; no member of it is called.
 */
public final class v_2 extends androidx.lifecycle.ViewModel {
    public final app.booking.usecase.FetchBookingUseCase fetchBookingUseCase;
    public final app.context.helpers.ApplicationContextHelper applicationContextHelper;
    public final app.effects.EffectsRepository effectsRepository;

    public v_2(app.booking.usecase.FetchBookingUseCase fetchBookingUseCase, app.context.helpers.ApplicationContextHelper applicationContextHelper, app.effects.EffectsRepository effectsRepository) {
        this.fetchBookingUseCase = fetchBookingUseCase;
        this.applicationContextHelper = applicationContextHelper;
        this.effectsRepository = effectsRepository;
    }
}
