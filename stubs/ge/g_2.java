package ge;

/**
 * Stand-in for the view model that the activity's Hilt map keys as "ge.g" (a library's, under its short
 * name): ViewModelComponent makes it with what it hands it; no member of it is called.
 */
public final class g_2 extends androidx.lifecycle.ViewModel {
    public final app.sendlocation.SendLivePassengerLocationUseCaseImpl sendLocationUseCase;
    public final app.errors.ErrorHandler errorHandler;

    public g_2(app.sendlocation.SendLivePassengerLocationUseCaseImpl sendLocationUseCase, app.errors.ErrorHandler errorHandler) {
        this.sendLocationUseCase = sendLocationUseCase;
        this.errorHandler = errorHandler;
    }
}
