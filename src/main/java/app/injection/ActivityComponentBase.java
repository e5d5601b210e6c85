package app.injection;

import app.about.AboutActivityInjector;
import app.booking.map.MapActivityInjector;
import app.factory.ActivityInjector;
import app.launcher.LauncherActivityInjector;
import app.login.LoginInjector;
import app.onboardingflow.OnboardingActivityInjector;
import app.payment.presentation.AddCardFlowActivityInjector;
import app.payment.presentation.ManagePaymentMethodsInjector;
import app.profile.injection.ProfileActivityInjector;
import app.tips.TipsActivityInjector;

import favourites.flow.AddFavouriteFlowInjector;
import favourites.flow.ManageFavouritesFlowInjector;

import historytab.HistoryActivityInjector;

/**
 * Gathers the injector interfaces of the activities ActivityComponentImpl injects, with the view
 * model factory and fragment component entry points, so one activity component can serve each of
 * them.
 */
public abstract class ActivityComponentBase implements AboutActivityInjector, MapActivityInjector, ActivityInjector,
        AddFavouriteFlowInjector, ManageFavouritesFlowInjector, HistoryActivityInjector, LauncherActivityInjector,
        LoginInjector, OnboardingActivityInjector, AddCardFlowActivityInjector, ManagePaymentMethodsInjector,
        ProfileActivityInjector, app.hilt.activity.ActivityInjector, TipsActivityInjector, Mk.a_2.a_3, app.hilt.managers.ComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent, questions.QuestionsInjector {}
