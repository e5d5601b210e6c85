/*
 * Application base that creates the app-wide AppComponent lazily through Hilt's
 * ApplicationComponentManager and injects the application from it. onCreate first asks the manager
 * for the component, which makes the supplier build it. It then calls ApplicationInjector.inject
 * on that component and only after that runs super.onCreate. generatedComponent gives other
 * callers the same component that the manager holds.
 */
package app.injection;

import android.app.Application;

import app.di.AnalyticsModule;
import app.di.ApiModule;
import app.di.AppModule;
import app.di.AuthModule;
import app.di.BookingModule;
import app.di.ConfigModule;
import app.di.CouponModule;
import app.di.DeliveryModule;
import app.di.DispatchersModule;
import app.di.FavouritesModule;
import app.di.FeesModule;
import app.di.HistoryModule;
import app.di.LocationModule;
import app.di.MapModule;
import app.di.MessagingModule;
import app.di.NetworkModule;
import app.di.OnboardingModule;
import app.di.PairingModule;
import app.di.PaymentModule;
import app.di.PrebookingModule;
import app.di.ProfileModule;
import app.di.PromoModule;
import app.di.RatingModule;
import app.di.RepositoryModule;
import app.di.SessionModule;
import app.di.StorageModule;
import app.di.TipsModule;
import app.di.TrackingModule;
import app.di.clock.ClockModule;
import app.di.core.CoreModule;
import app.di.logging.LoggingModule;
import app.di.remoteconfig.RemoteConfigModule;
import app.di.resources.ResourcesModule;
import app.di.settings.SettingsModule;
import app.di.ui.UiModule;

import com.belronex.passengerapp.PassengerAppApplication;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import app.hilt.internal.GeneratedComponent;

public abstract class BaseApplication extends Application implements GeneratedComponent, HasAndroidInjector {
    /**
     * Set to true before injecting, so a later onCreate call on the same instance skips injection.
     */
    public boolean injected = false;
    /**
     * The component is built through this lambda-like object, so module construction waits until
     * the first get() call.
     */
    public final ApplicationComponentManager injector = new ApplicationComponentManager(new ComponentSupplier() {
        // Creates every module from scratch each time it runs; Hilt's ApplicationComponentManager
        // calls it once and keeps the component it returns.
        public final AppComponent get() {
            // The only module that takes constructor input, namely this application; every other
            // module is built with no arguments.
            Ok.a_2 applicationContextModule = new Ok.a_2(BaseApplication.this);
            CoreModule coreModule = new CoreModule();
            UiModule uiModule = new UiModule();
            AppModule appModule = new AppModule();
            ResourcesModule resourcesModule = new ResourcesModule();
            ApiModule apiModule = new ApiModule();
            StorageModule storageModule = new StorageModule();
            AnalyticsModule analyticsModule = new AnalyticsModule();
            AuthModule authModule = new AuthModule();
            BookingModule bookingModule = new BookingModule();
            ConfigModule configModule = new ConfigModule();
            CouponModule couponModule = new CouponModule();
            DeliveryModule deliveryModule = new DeliveryModule();
            DispatchersModule dispatchersModule = new DispatchersModule();
            FavouritesModule favouritesModule = new FavouritesModule();
            FeesModule feesModule = new FeesModule();
            HistoryModule historyModule = new HistoryModule();
            LocationModule locationModule = new LocationModule();
            MapModule mapModule = new MapModule();
            MessagingModule messagingModule = new MessagingModule();
            NetworkModule networkModule = new NetworkModule();
            ClockModule clockModule = new ClockModule();
            OnboardingModule onboardingModule = new OnboardingModule();
            PairingModule pairingModule = new PairingModule();
            PaymentModule paymentModule = new PaymentModule();
            PrebookingModule prebookingModule = new PrebookingModule();
            ProfileModule profileModule = new ProfileModule();
            PromoModule promoModule = new PromoModule();
            LoggingModule loggingModule = new LoggingModule();
            RemoteConfigModule remoteConfigModule = new RemoteConfigModule();
            RatingModule ratingModule = new RatingModule();
            RepositoryModule repositoryModule = new RepositoryModule();
            SessionModule sessionModule = new SessionModule();
            SettingsModule settingsModule = new SettingsModule();
            TipsModule tipsModule = new TipsModule();
            TrackingModule trackingModule = new TrackingModule();
            // A second, separate StorageModule instance; AppComponent receives both, with
            // storageModule as the sixth argument and this one as the last.
            StorageModule secondStorageModule = new StorageModule();
            // Arguments follow the order of AppComponent's constructor, not the creation order
            // above, so applicationContextModule goes in seventh. Swapping the two StorageModule
            // arguments would still compile.
            return new AppComponent(
                    coreModule,
                    uiModule,
                    appModule,
                    resourcesModule,
                    apiModule,
                    storageModule,
                    applicationContextModule,
                    analyticsModule,
                    authModule,
                    bookingModule,
                    configModule,
                    couponModule,
                    deliveryModule,
                    dispatchersModule,
                    favouritesModule,
                    feesModule,
                    historyModule,
                    locationModule,
                    mapModule,
                    messagingModule,
                    networkModule,
                    clockModule,
                    onboardingModule,
                    pairingModule,
                    paymentModule,
                    prebookingModule,
                    profileModule,
                    promoModule,
                    loggingModule,
                    remoteConfigModule,
                    ratingModule,
                    repositoryModule,
                    sessionModule,
                    settingsModule,
                    tipsModule,
                    trackingModule,
                    secondStorageModule
            );
        }
    });

    @Override
    public final Object generatedComponent() {
        // The first call from anywhere runs the supplier above; later calls return the component
        // the manager already holds.
        return injector.generatedComponent();
    }

    /**
     * What BaseActivity's AndroidInjection.inject asks for. The generated activity bases have
     * already injected their activity from its component when its context became available, before
     * BaseActivity asks, so nothing is left to inject here.
     */
    @Override
    public final AndroidInjector<Object> androidInjector() {
        return instance -> {
        };
    }

    // Injects the application once, before the rest of onCreate runs.
    @Override
    public void onCreate() {
        // The cast on the next line needs the runtime class to be PassengerAppApplication;
        // otherwise it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) injector.generatedComponent()).inject((PassengerAppApplication) this);
        }
        // Runs after injection, so a subclass that calls super.onCreate first finds its injected
        // fields already set.
        super.onCreate();
    }
}
