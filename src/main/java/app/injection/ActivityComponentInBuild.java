package app.injection;

import android.app.Application;

import activitytracking.ActivityContextHolder;
import analytics.AnalyticsDataSource;
import app.bindings.DataQueryHandler;
import app.bindings.NoArgCommandHandler;
import app.bindings.PairedEventRelay;
import app.bindings.StringCommandHandler;
import app.booking.cancelflow.CancelFlowHandler;
import app.booking.cancelflow.CancelFlowHandlerImpl;
import app.booking.config.QuateBexDependencies;
import app.menu.MenuViewModel;
import app.navigation2.FlowNavigator;
import app.wrapper.ComposeWrapper;
import dependencies.DependencyHolder;
import app.di.module.SessionEventReference;
import app.launcher.LauncherActivityInjector;
import app.launcher.LauncherViewModel;
import app.listeners.AddressSelectionListener;
import app.login.LoginInjector;
import app.login.LoginViewModel;
import app.navigation5.NavigationParamsProvider;
import app.navigation6.LauncherFlowCoordinatorImpl;
import app.usecase.login.LoginRedirector;

import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;
import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

import domain.usecase.analytics.Navigator;

import intent.IntentDataReader;

/**
 * The activity component while ActivityComponentImpl, which names classes of every part, is not in
 * the build yet: it injects the activities that are, building each one's view model as
 * ActivityComponentImpl's case for it does. ActivityComponentHolder builds it; once
 * ActivityComponentImpl compiles, the holder builds that instead and this class goes.
 */
public final class ActivityComponentInBuild implements LauncherActivityInjector, LoginInjector {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public final Rk.h_2<LauncherViewModel> launcherProvider;
    public final Rk.h_2<LoginViewModel> loginProvider;

    public ActivityComponentInBuild(AppComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.launcherProvider = this::createLauncherViewModel;
        this.loginProvider = this::createLoginViewModel;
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

    @Override
    public final void inject(LoginActivity loginActivity) {
        loginActivity.viewModelFactory = new ViewModelFactory<>(loginProvider);
    }

    /**
     * The side menu's view model, as ActivityComponentImpl's injectBooking builds it for the booking
     * screen: each of the menu's navigators gets a flow navigator of its own.
     */
    public final MenuViewModel createMenuViewModel() {
        AppComponent app = singletonComponent;
        FlowNavigator flowNavigator = app.createFlowNavigator();
        DependencyHolder dependencyHolder = new DependencyHolder(app.createFlowNavigator());
        ComposeWrapper composeWrapper = new ComposeWrapper(app.createFlowNavigator());
        QuateBexDependencies menuNavigator = new QuateBexDependencies(flowNavigator, dependencyHolder, composeWrapper,
                app.createCustomTabUrlOpener());
        return new MenuViewModel(app.application(), menuNavigator, AppComponent.createFetchUserAccountUseCase(app),
                app.createAnalyticsTracker(), app.configurationRepositoryProvider.get());
    }

    /** ActivityComponentImpl's case 7: login complete starts the launcher's route, dismiss finishes. */
    public final LoginViewModel createLoginViewModel() {
        AppComponent app = singletonComponent;
        LoginRedirector loginRedirector = new LoginRedirector(app.authRepositoryProvider.get(),
                app.createClearUserCacheUseCase(), app.createTokenAccountLogin());
        CancelFlowHandlerImpl loginFlowHandler = new CancelFlowHandlerImpl(app.contextProvider.get(),
                new SessionEventReference(app.createLaunchCoordinator()));
        return new LoginViewModel(app.application(), loginRedirector,
                new DataQueryHandler(1, loginFlowHandler, CancelFlowHandler.class, "onLoginComplete",
                "onLoginComplete(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                new NavigationParamsProvider(app.createNavigationStateRepository()), app.createAnalyticsTracker(),
                new StringCommandHandler(1, app.createLaunchCoordinator(), AddressSelectionListener.class,
                "goToDeprecationNotice", "goToDeprecationNotice(Ljava/lang/String;)V", 0),
                new NoArgCommandHandler(0, loginFlowHandler, CancelFlowHandler.class, "onDismissLogin",
                "onDismissLogin()V", 0));
    }
}
