package modules;

import app.fetchusername.FetchUserFullNameUseCase;
import app.user.profile.FetchUserProfileUseCaseImpl;

/** The user's full name, from the user profile; the module is never read. */
public final class UserNameProviders implements Rk.d_2<Object> {
    public static FetchUserFullNameUseCase provideFetchUserFullNameUseCase(UserNameModule $this$provideFetchUserFullNameUseCase,
            FetchUserProfileUseCaseImpl fetchUserProfileUseCase) {
        return new FetchUserFullNameUseCase(fetchUserProfileUseCase);
    }
}
