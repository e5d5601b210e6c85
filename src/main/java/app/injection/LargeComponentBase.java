/*
 * Gathers the injector and binder interfaces of the app's fragments, sheets and dialogs into one
 * abstract type, together with Mk.a_2.b_2 and Hilt's generated-component marker. A concrete
 * subclass has to implement each of these interfaces, so one component can inject every listed
 * screen. To add a screen, import its injector and add it to the implements list; removing an
 * interface removes that obligation. Java rejects the same interface named twice in one implements
 * clause, and the order of the list makes no difference.
 */
package app.injection;

import app.addresssearch.DestinationAddressBinder;
import app.addresssearch.NoCoverageErrorBinder;
import app.addresssearch.OfferAddressBinder;
import app.addresssearch.PickupAddressBinder;
import app.addresssearch.PrebookingConfirmationDestinationBinder;
import app.addresssearch.PrebookingConfirmationPickupBinder;
import app.addresssearch.PrebookingDestinationBinder;
import app.addresssearch.PrebookingPickupBinder;
import app.addresssearch.SearchPrebookingViaAddressInjector;
import app.addresssearch.ViaAddressBinder;
import app.booking.compose.EditAsapBookingInjector;
import app.booking.datetimeselect.OfferDateInjector;
import app.booking.edit.EditBookingInjector;
import app.booking.edit.EditBookingOptionsInjector;
import app.booking.historydetails.HistoryDetailsInjector;
import app.booking.offer.OfferFragmentInjector;
import app.booking.tip.TipBottomSheetInjector;
import app.cancellationreasons.CancellationReasonListSheetInjector;
import app.cancellationreasons.CustomCancellationReasonSheetInjector;
import app.communication.language.LanguageFragmentInjector;
import app.coupon.CouponListInjector;
import app.booking.ui2.DeliveryCreditCardActionsInjector;
import app.booking.ui2.OfferCreditCardActionsInjector;
import app.booking.ui2.PairingCreditCardActionsInjector;
import app.creditcard.entry.CardEntryInjector;
import app.customfields.FragmentInjector;
import app.deliveryorder.DeliveryDateBottomSheetInjector;
import app.deliveryorder.DeliveryOrderFragmentInjector;
import app.drivernotfound.DriverNotFoundInjector;
import app.favourites.di.FavouriteSheetInjector;
import app.favourites.edit.AlreVelInjector;
import app.favourites.edit2.AlreVelAddressInjector;
import app.favourites.inject.AddFavouriteAddressInjector;
import app.favourites.inject.AddFavouriteConfirmInjector;
import app.favourites.inject.FavouriteActionsInjector;
import app.favourites.inject.ManageFavouritesAddressInjector;
import app.favourites.inject.ManageFavouritesConfirmInjector;
import app.favourites.ui.FavouritesListInjector;
import app.ralvivio.RalviVioInjector;
import app.hilt.injection.BookingPaymentFragmentInjector;
import app.hilt.injection.DeliveryPaymentFragmentInjector;
import app.history.HistoryEditDateInjector;
import app.history.HistoryEditCaltaRixInjector;
import app.history.HistoryEditInjector;
import app.history.HistoryEditVehicleListInjector;
import app.history.HistoryPrebookingDetailsInjector;
import app.historylist.HistoryFilterInjector;
import booking2.HistoryListFragmentInjector;
import app.home.ElnoViaCallInjector;
import app.menu.MenuInjector;
import app.notes.NotesDialogInjector;
import app.onboarding.OnboardingPermissionsInjector;
import app.onboarding2.OnboardingFragmentInjector;
import app.pairing.confirm.PairingConfirmInjector;
import app.pairing.infoselection.PairingInfoSelectionInjector;
import app.payment.delivery.DeliveryPaymentMethodListInjector;
import app.payment.presentation.CreditCardActionsInjector;
import app.paymentauth.PaymentAuthorizationInjector;
import app.paymentmethodlist.PaymentMethodListFooterInjector;
import app.paymentmethodlist.PaymentMethodListInjector;
import app.lorbetec.hilt.OnboardingPaymentMethodInjector;
import app.paymentsheet.PaymentSheetInjector;
import app.paymentsheet.PaymentSheetOptionsInjector;
import app.prebooking.EditPrebookingConfirmationInjector;
import app.prebooking.EditPrebookingDateInjector;
import app.prebooking.EditPrebookingCaltaRixInjector;
import app.prebooking.EditPrebookingVehicleListInjector;
import app.prebooking.PrebookingPaymentAuthorizationInjector;
import app.presentation.injection.CancellationReasonListInjector;
import app.presentation.injection.CustomCancellationReasonInjector;
import app.presentation.tip.DalleLorTripFragmentInjector;
import app.profile.UserProfileInjector;
import app.promocodes.OfferCouponListInjector;
import app.screens.caltarix.CaltaRixInjector;
import app.signup.code.VerificationCodeInjector;
import app.signup.phone.PhoneNumberInjector;
import app.signup.terms.TermsInjector;
import app.signup.welcome.WelcomeInjector;
import app.support.SupportInjector;
import app.tips.SetCustomTipMenuInjector;
import app.tips.SetDefaultTipMenuInjector;
import app.tripsummary.TripSummaryInjector;
import app.ui.booking.BookingInjector;
import app.ui.onboarding.OnboardingNameInjector;

import zalvobex.ZalvoBexInjector;

import driverdetails.DriverDetailsInjector;

import edit.names.EditNamesInjector;

import presentation.email.EmailFragmentInjector;

import rating.BookingPlayStoreRatingInjector;
import rating.BookingRatingInjector;
import rating.ElnoViaRatingInjector;

/**
 * The CreditCardActions injectors from app.booking.ui2 and the CreditCardActionsInjector from
 * app.payment.presentation are distinct interfaces, and each needs its own implementation.
 */
public abstract class LargeComponentBase implements OfferAddressBinder, NoCoverageErrorBinder, DestinationAddressBinder,
        PickupAddressBinder, PrebookingDestinationBinder, PrebookingPickupBinder, ViaAddressBinder,
        PrebookingConfirmationDestinationBinder, PrebookingConfirmationPickupBinder, SearchPrebookingViaAddressInjector,
        EditAsapBookingInjector, EditBookingInjector, EditBookingOptionsInjector, CancellationReasonListInjector,
        CustomCancellationReasonInjector, CancellationReasonListSheetInjector, CustomCancellationReasonSheetInjector,
        FragmentInjector, CaltaRixInjector, NotesDialogInjector, OfferFragmentInjector, PaymentAuthorizationInjector,
        PaymentMethodListInjector, PaymentMethodListFooterInjector, EditPrebookingDateInjector,
        EditPrebookingCaltaRixInjector, EditPrebookingConfirmationInjector, EditPrebookingVehicleListInjector,
        PrebookingPaymentAuthorizationInjector, app.hilt.cancellation.CancellationReasonListInjector,
        app.hilt.cancellation.CustomCancellationReasonInjector, BookingInjector, OfferDateInjector,
        ZalvoBexInjector, ElnoViaCallInjector, DriverDetailsInjector, DriverNotFoundInjector,
        app.elnovia.pending.FragmentInjector, TipBottomSheetInjector, TripSummaryInjector, DeliveryCreditCardActionsInjector,
        OfferCreditCardActionsInjector, PairingCreditCardActionsInjector, CardEntryInjector, CouponListInjector,
        DeliveryDateBottomSheetInjector, DeliveryOrderFragmentInjector, DeliveryPaymentMethodListInjector,
        AddFavouriteAddressInjector, AddFavouriteConfirmInjector, FavouriteActionsInjector,
        ManageFavouritesAddressInjector, ManageFavouritesConfirmInjector, AlreVelInjector, FavouriteSheetInjector,
        AlreVelAddressInjector, FavouritesListInjector, RalviVioInjector, HistoryEditDateInjector,
        HistoryEditCaltaRixInjector, HistoryEditInjector, HistoryEditVehicleListInjector,
        HistoryPrebookingDetailsInjector, HistoryListFragmentInjector, HistoryFilterInjector, HistoryDetailsInjector,
        MenuInjector, OnboardingNameInjector, OnboardingPaymentMethodInjector, OnboardingPermissionsInjector,
        OnboardingFragmentInjector, PhoneNumberInjector, VerificationCodeInjector, TermsInjector, WelcomeInjector,
        PairingInfoSelectionInjector, PairingConfirmInjector, BookingPaymentFragmentInjector,
        DeliveryPaymentFragmentInjector, PaymentSheetInjector, PaymentSheetOptionsInjector, CreditCardActionsInjector,
        LanguageFragmentInjector, EmailFragmentInjector, EditNamesInjector, UserProfileInjector,
        OfferCouponListInjector, BookingPlayStoreRatingInjector, ElnoViaRatingInjector, BookingRatingInjector,
        DalleLorTripFragmentInjector, SetCustomTipMenuInjector, SetDefaultTipMenuInjector, SupportInjector,
        Mk.a_2.b_2, dagger.hilt.internal.GeneratedComponent {}
