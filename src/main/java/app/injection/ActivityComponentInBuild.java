package app.injection;

import android.app.Application;

import activitytracking.ActivityContextHolder;
import analytics.AnalyticsDataSource;
import app.bindings.PairedEventRelay;
import app.launcher.LauncherActivityInjector;
import app.launcher.LauncherViewModel;
import app.listeners.AddressSelectionListener;
import app.navigation5.NavigationParamsProvider;
import app.navigation6.LauncherFlowCoordinatorImpl;

import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

import domain.usecase.analytics.Navigator;

import intent.IntentDataReader;

/**
 * The activity component while ActivityComponentImpl, which names classes of every part, is not in
 * the build yet: it injects the activities that are, building each one's view model as
 * ActivityComponentImpl's case for it does. ActivityComponentHolder builds it; once
 * ActivityComponentImpl compiles, the holder builds that instead and this class goes.
 */
public final class ActivityComponentInBuild implements LauncherActivityInjector {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public final Rk.h_2<LauncherViewModel> launcherProvider;

    public ActivityComponentInBuild(AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.launcherProvider = this::createLauncherViewModel;
    }

    @Override
    public final void injectLauncherActivity(LauncherActivity launcherActivity) {
        launcherActivity.viewModelFactory = new ViewModelFactory<>(launcherProvider);
    }

    /** ActivityComponentImpl's case 6. */
    public final LauncherViewModel createLauncherViewModel() {
        AppComponent app = singletonComponent;
        Application application = app.application();
        NavigationParamsProvider navigationParams = new NavigationParamsProvider(app.createNavigationStateRepository());
        LauncherFlowCoordinatorImpl launchCoordinator = app.createLaunchCoordinator();
        ActivityContextHolder contextProvider = app.contextProvider.get();
        IntentDataReader intentDataReader = new IntentDataReader(contextProvider);
        AnalyticsDataSource analyticsDataSource = app.analyticsDataSourceProvider.get();
        Navigator launchTracker = new Navigator(intentDataReader, analyticsDataSource);
        return new LauncherViewModel(application, navigationParams,
                new PairedEventRelay(2, launchCoordinator, AddressSelectionListener.class, "start",
                "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0), launchTracker);
    }
}
