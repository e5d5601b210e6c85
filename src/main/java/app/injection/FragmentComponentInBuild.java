package app.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;

import app.core.ApiClient;
import app.favourites.CurrencyTextFormatter;
import app.favourites.SuffixFormatter;
import app.lanvitor.FetchDefaultTipUseCase;
import app.tips.SetDefaultTipMenuInjector;
import app.tips.navigation.TipNavigator;
import app.tips.settip.SetDefaultTipMenuViewModel;
import app.usecase.offer.CurrencyOfferResolver;
import app.usecase.offer.PercentageOfferResolver;
import app.usecase.tip.FetchDefaultTipValuesUseCase;
import app.usersettings.UserSettingsRepositoryImpl;
import app.usersettings2.InMemoryUserSettingsDataSource;
import app.usersettings2.UserSettingsApi;
import app.usersettings2.UserSettingsNetworkDataSource;
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import navigation.NavigationParams;
import payment.dialog.ActivityCloser;
import tipcalculation.TipValueCalculator;
import validation.RangeValidator;
import java.util.Date;

/**
 * The fragment component while the generated one, whose base (LargeComponentBase) names the
 * fragments of every part, is not in the build: the activity component builds one for each
 * fragment that asks (ComponentManager, through serviceComponentBuilder), and it injects the
 * fragments that are in the build, each part's in a method of its own. Its view models come from
 * the activity component's factory, as the generated fragment component's do.
 */
public final class FragmentComponentInBuild implements Mk.a_2.b_2, SetDefaultTipMenuInjector {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public final ActivityComponentInBuild activityComponent;
    public final Fragment fragment;

    public FragmentComponentInBuild(ActivityComponentInBuild activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.singletonComponent;
        this.retainedComponent = activityComponent.retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public final Mk.a_2.c_2 getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /** The tips flow's first screen, its view model as DriverCancellationFactory's provideCustomTipViewModel makes it. */
    @Override
    public final void injectSetDefaultTipMenu(SetDefaultTipMenuFragment setDefaultTipMenuFragment) {
        setDefaultTipMenuFragment.setBinding(new ViewModelFactory<>(() -> createSetDefaultTipMenuViewModel(setDefaultTipMenuFragment)));
    }

    public final SetDefaultTipMenuViewModel createSetDefaultTipMenuViewModel(SetDefaultTipMenuFragment fragment) {
        Application application = singletonComponent.application();
        UserSettingsRepositoryImpl settings = new UserSettingsRepositoryImpl(
                new UserSettingsNetworkDataSource(new ApiClient<>(UserSettingsApi.class,
                        singletonComponent.authenticatedRetrofitBuilderProvider.get())),
                new InMemoryUserSettingsDataSource(), Date::new);
        FetchDefaultTipUseCase savedTip = new FetchDefaultTipUseCase(settings);
        TipNavigator tipNavigator = new TipNavigator(fragment);
        // The view model's navigator is the move to the custom tip screen, its router the dismissal.
        ActivityCloser goToCustomTip = new ActivityCloser() {
            @Override
            public void close() {
                tipNavigator.goToCustomTip();
            }

            @Override
            public Object navigateTo(NavigationParams params, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        };
        return new SetDefaultTipMenuViewModel(application, savedTip,
                new FetchDefaultTipValuesUseCase(savedTip, new TipValueCalculator()), new CurrencyTextFormatter(),
                new SuffixFormatter(application),
                new PercentageOfferResolver(new RangeValidator(application), settings),
                new CurrencyOfferResolver(new RangeValidator(application), settings),
                singletonComponent.configurationRepositoryProvider.get(), singletonComponent.createAnalyticsTracker(),
                goToCustomTip, () -> {
                    tipNavigator.onDismissDefaultTip();
                    return Unit.INSTANCE;
                });
    }
}
