/*
 * Gathers the injector interfaces of each listed activity and the fragment component builder entry
 * point into one abstract type. A single concrete component can then inject all of these
 * activities and hand out fragment builders.
 */
package app.injection;

import app.about.AboutActivityInjector;
import app.booking.map.MapActivityInjector;
import app.factory.ActivityInjector;
import app.launcher.LauncherActivityInjector;
import app.login.LoginInjector;
import app.main.MainActivityInjector;
import app.onboardingflow.OnboardingActivityInjector;
import app.payment.presentation.AddCardFlowActivityInjector;
import app.payment.presentation.ManagePaymentMethodsInjector;
import app.profile.injection.ProfileActivityInjector;
import app.ratingflow.RatingActivityInjector;
import app.elnovia.ElnoViaActivityInjector;
import app.tips.TipsActivityInjector;

import favourites.flow.AddFavouriteFlowInjector;
import favourites.flow.ManageFavouritesFlowInjector;

/**
 * To add an activity, add its injector interface here; a concrete subclass then has to implement
 * that interface's methods or the build fails to compile.
 */
public abstract class ComponentBase2 implements AboutActivityInjector, MapActivityInjector, ActivityInjector,
        AddFavouriteFlowInjector, ManageFavouritesFlowInjector, MainActivityInjector, LauncherActivityInjector,
        LoginInjector, OnboardingActivityInjector, AddCardFlowActivityInjector, ManagePaymentMethodsInjector,
        ProfileActivityInjector, RatingActivityInjector, ElnoViaActivityInjector, TipsActivityInjector,
        Mk.a_2.a_3, app.hilt.managers.ComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
