/*
 * Lets one Function1 class serve several favourite, rating and filter callbacks, selected by the
 * integer type given at construction. invoke casts owner and argument for the chosen branch. One
 * branch normalises the case of a word, one validates a custom favourite name, some update state
 * or view models, and one builds a booking filter. The default branch drives the bottom sheet's
 * loading dialog from status message events. Branches return either Unit or a computed value such
 * as the word or the filter.
 */
package app.favourites;

import Tk.o_2;

import alertdialog.AlertDialogHelper;

import android.app.Dialog;

import androidx.compose.runtime.MutableState;
import androidx.room.i_2;

import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import app.ui.common.BaseBottomSheetFragment;
import app.ui.common.BaseViewModel;
import app.ui.common.BottomSheetDismissAction;
import app.ui.common.NoButtonStyle;
import app.ui.common.StatusMessage;

import composables.FieldHolder;

import app.favourite.confirm.ConfirmFavouriteViewModel;

import app.core.Event;

import dialog.DialogHandle;

import fields.FieldValue;

import filters.BookingFilters;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rating.RatingViewModel;

import app.result.Result;

public final class FavouriteActionHandler implements Function1 {
    public final int type;
    public final Object owner;

    public FavouriteActionHandler(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        switch (this.type) {
            case 0:
                String word = (String) object;
                Intrinsics.checkNotNullParameter(word, "word");
                // For two or more characters, the word is capitalised only when its first two
                // characters are both letters: "hELLO" becomes "Hello", while "a1b" and "1ab" come
                // back unchanged.
                if (word.length() > 1) {
                    ((ScopesStorageFactory) this.owner).getClass();
                    boolean zIsLetter = Character.isLetter(word.charAt(0));
                    boolean companyCode2 = (zIsLetter && !Character.isLetter(word.charAt(1))) ? true : false;
                    boolean companyCode3 = Character.isLetter(word.charAt(0));
                    // Holds exactly when the first character is a letter and companyCode2 is
                    // false, that is, when the second character is also a letter.
                    if (companyCode2 != companyCode3 && companyCode3) {
                        String strSubstring = word.substring(0, 1);
                        Locale locale = Locale.ROOT;
                        String upperCase = strSubstring.toUpperCase(locale);
                        String strSubstring2 = word.substring(1);
                        String lowerCase = strSubstring2.toLowerCase(locale);
                        word = upperCase.concat(lowerCase);

                    }
                } else {
                    // Words of length 0 or 1 take this branch instead of the capitalisation check.
                    Locale locale = Locale.ROOT;
                    String lowerCase = i_2.b(locale, "ROOT", word, locale, "toLowerCase(...)");

                    word = lowerCase;
                }
                return word;
            case 1:
                String title = (String) object;
                Intrinsics.checkNotNullParameter(title, "favouriteName");
                ConfirmFavouriteViewModel viewModel = (ConfirmFavouriteViewModel) this.owner;
                // Validation runs only for custom favourites; for other types the name is accepted
                // without touching state.
                if (viewModel.favouriteType == DomainFavouriteType.CUSTOM) {
                    Result<String> companyCodeResult = viewModel.analytics.validate(title);
                    if (companyCodeResult instanceof Result.SuccessResult) {
                        // A valid name clears isLoading and sets isVisible; an ErrorResult sets
                        // the opposite pair.
                        viewModel.isLoading.postValue(Boolean.FALSE);
                        viewModel.isVisible.postValue(Boolean.TRUE);
                    } else {
                        if (!(companyCodeResult instanceof Result.ErrorResult)) {
                            // Any Result subtype other than success or error throws instead of
                            // leaving state unchanged.
                            throw new o_2(0);
                        }
                        viewModel.isLoading.postValue(Boolean.TRUE);
                        viewModel.isVisible.postValue(Boolean.FALSE);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((Boolean) object).booleanValue();
                ((MutableState) this.owner).setValue((Boolean) object);
                return Unit.INSTANCE;
            case 3:
                Boolean visible = (Boolean) object;
                RatingViewModel viewModel2 = (RatingViewModel) this.owner;
                // Visibility is not read; each call just recomputes the rating view state.
                viewModel2.updateViewState();
                return Unit.INSTANCE;
            case 4:
                boolean selected = ((Boolean) object).booleanValue();
                FieldHolder fieldHolder = (FieldHolder) this.owner;

                // The field key is paired with a value holding both the flag's text and the flag
                // itself, for example true becomes FieldValue("true", true).
                return BookingFilters.fromPair(new Pair<>(fieldHolder.key, new FieldValue(String.valueOf(selected), selected)));
            default:
                StatusMessage statusMessage = (StatusMessage) ((Event) object).getContent();
                // Events with null content are skipped.
                if (statusMessage != null) {
                    BaseBottomSheetFragment baseBottomSheetFragment = (BaseBottomSheetFragment) this.owner;
                    AlertDialogHelper alertDialogHelper = baseBottomSheetFragment.loadingDialog;
                    if (alertDialogHelper == null) {
                        // loadingDialog must be initialised before status messages arrive;
                        // otherwise this throws an uninitialised-property error.
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    // Before the message is shown, dismissing the dialog is routed to
                    // requestDismiss on the fragment's view model.
                    alertDialogHelper.onDismiss = new BottomSheetDismissAction(0, baseBottomSheetFragment.getViewModel(), BaseViewModel.class, "requestDismiss", "requestDismiss()V", 0);
                    AlertDialogHelper alertDialogHelper2 = baseBottomSheetFragment.loadingDialog;
                    if (alertDialogHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    Integer num = statusMessage.iconResId;
                    alertDialogHelper2.setMessage(statusMessage.title, num);
                    // A NoButtonStyle message closes any open dialog; other styles show it once a
                    // dismiss action is present and the dialog exists.
                    if (statusMessage instanceof NoButtonStyle) {
                        AlertDialogHelper alertDialogHelper3 = baseBottomSheetFragment.loadingDialog;
                        if (alertDialogHelper3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                        DialogHandle dialog = alertDialogHelper3.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        AlertDialogHelper alertDialogHelper4 = baseBottomSheetFragment.loadingDialog;
                        if (alertDialogHelper4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                        if (alertDialogHelper4.onDismiss != null) {
                            Dialog dialog = alertDialogHelper4.dialog;
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
