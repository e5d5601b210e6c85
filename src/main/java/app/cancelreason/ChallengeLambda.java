/*
 * Runs one of six one-argument callbacks chosen by kind on the captured target: republishing
 * cancellation reasons, updating an offer's loading indicator, opening a booking picked by list
 * index, filling a 3DS2 challenge view from its challenge data, building a booking filter from a
 * field value, and theming a context. The first four return Unit; the filter and theme kinds
 * return what their helpers produce.
 */
package app.cancelreason;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.booking.domain.Booking2;

import challengedata.ChallengeType;
import challengedata.CresData;

import com.stripe.android.stripe3ds2.views.ChallengeValueHolder;
import com.stripe.android.stripe3ds2.views.ChallengeViewHost;
import com.stripe.android.stripe3ds2.views.ChallengeZoneView;

import contexts.ThemeHelpers;

import customization.UiCustomization;

import fields.FieldValue;

import filters.BookingFilters;

import historylist.page.ChallengeFragmentBase;
import historylist.page.OnItemSelectedContinuation;

import holders.FilterHolder;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.booking.offer.OfferViewModel;

import textutil.StringUtils;

import uistate.FilterKey;

public final class ChallengeLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ChallengeLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ((CancellationReasonListViewModel) obj2).publishReasonItems();
                return unit;
            case 1:
                ((OfferViewModel) obj2).updateLoadingIndicator();
                return unit;
            case 2:
                // The argument is a position in sectionItems, not an index into bookings.
                int iIntValue = ((Integer) obj).intValue();
                ChallengeFragmentBase challengeFragmentBase = (ChallengeFragmentBase) obj2;
                // sectionItems is read only after ensureItemsLoaded runs; an index outside the
                // list makes get throw.
                challengeFragmentBase.ensureItemsLoaded();
                String str = challengeFragmentBase.sectionItems.get(iIntValue).id;
                // An item without an id selects nothing.
                if (str != null) {
                    Iterator it = challengeFragmentBase.bookings.iterator();
                    Object candidate;
                    // Linear search for the first booking whose reference equals the item's id;
                    // candidate ends as null when none matches, and then nothing is launched.
                    do {
                        if (!it.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = it.next();
                    } while (!Intrinsics.areEqual(((Booking2) candidate).reference, str));
                    Booking2 booking22 = (Booking2) candidate;
                    if (booking22 != null) {
                        CoroutineScope scope = ViewModelKt.getViewModelScope(challengeFragmentBase);
                        // The selection work runs on the IO dispatcher inside the view model
                        // scope, so it is cancelled with that scope.
                        BuildersKt.launch$default(scope, Dispatchers.getIO(), null, new OnItemSelectedContinuation(challengeFragmentBase, booking22, null), 2, null);
                    }
                }
                return unit;
            case 3:
                ChallengeViewHost challengeViewHost = (ChallengeViewHost) obj2;
                CresData cresData = challengeViewHost.cresData;
                // cresData must be set before this runs; each read is checked and a missing value
                // throws UninitializedPropertyAccessException.
                if (cresData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cresData");
                    throw null;
                }
                // An HTML challenge with non-blank content is shown in the value holder and the
                // method returns, skipping the out-of-band branch; blank or null content falls
                // through.
                if (cresData.type == ChallengeType.Html) {
                    String str2 = cresData.htmlContent;
                    if (str2 != null && !StringUtils.isBlank(str2)) {
                        ChallengeValueHolder valueHolder = (ChallengeValueHolder) challengeViewHost.valueHolder.getValue();
                        CresData htmlCresData = challengeViewHost.cresData;
                        if (htmlCresData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cresData");
                            throw null;
                        }
                        valueHolder.setHtml(htmlCresData.htmlContent);
                        return unit;
                    }
                }
                CresData cresData2 = challengeViewHost.cresData;
                if (cresData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cresData");
                    throw null;
                }
                // An out-of-band challenge with a non-blank URL shows that URL as info text styled
                // by the configured UI customization and sets the info text indicator to 0; any
                // other type, or a blank URL, changes nothing.
                if (cresData2.type == ChallengeType.OutOfBand) {
                    String str3 = cresData2.oobUrl;
                    if (str3 != null && !StringUtils.isBlank(str3)) {
                        ChallengeZoneView challengeZoneView = challengeViewHost.challengeZoneView();
                        CresData cresData3 = challengeViewHost.cresData;
                        if (cresData3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cresData");
                            throw null;
                        }
                        UiCustomization uiCustomization = challengeViewHost.config.uiCustomization;
                        challengeZoneView.setInfoText(cresData3.oobUrl, uiCustomization);
                        challengeViewHost.challengeZoneView().setInfoTextIndicator(0);
                    }
                }
                return unit;
            case 4:
                FieldValue fieldValue = (FieldValue) obj;
                Intrinsics.checkNotNullParameter(fieldValue, "entry");
                FilterKey filterKey = ((FilterHolder) obj2).key;
                return BookingFilters.apply(new Pair(filterKey, fieldValue));
            default:
                Context context = (Context) obj;
                return ThemeHelpers.Helper.applyTheme((Context) obj2, context);
        }
    }
}
