/*
 * Either fires an optional dismiss callback (case 0) or, for any other case number, builds a
 * selection view from the target's cresData. The build compares the response's UI type with
 * SingleSelect to get a flag for the view, shows or hides the header, then adds one compound
 * button per option into the view's group k, styling them from the SELECT button customization
 * when present. The view itself is returned so the caller can attach it.
 */
package app.dialog.events;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class RadioOptionsAction implements Function0 {
    public final int type;
    public final Object target;

    public RadioOptionsAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                Function0<Unit> callback = ((BaseDialogEvent) obj).getOnDismiss();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                com.stripe.android.stripe3ds2.views.c_2 fragment = (com.stripe.android.stripe3ds2.views.c_2) obj;
                hk.e_2 value = (hk.e_2) fragment.u.getValue();
                fk.b_2 cresData = fragment.r;
                // cresData must be initialized before this runs; otherwise
                // UninitializedPropertyAccessException is thrown and no view is built.
                if (cresData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cresData");
                    throw null;
                }
                ak.i_2 uiCustomization = fragment.i;
                fk.g_2 singleSelect = fk.g_2.SingleSelect;
                // The flag is true only when the UI type equals SingleSelect; any other value,
                // including null, yields false.
                boolean isSingleSelect = cresData.m == singleSelect;
                hk.o_2 selectView = new hk.o_2(value.a, isSingleSelect);
                ak.d_2 textCustomization = uiCustomization.j;
                String header = cresData.p;
                ThreeDS2TextView threeDS2TextView = selectView.j;
                // A null or blank header hides the header view instead of showing
                // empty text.
                if (header != null && !StringsKt.isBlank(header)) {
                    threeDS2TextView.r(header, textCustomization);
                } else {
                    threeDS2TextView.setVisibility(View.GONE);
                }
                // The customization for the SELECT type may be null, in which case the buttons
                // keep their default tint and text color.
                ak.b_2 buttonCustomization = uiCustomization.b(ak.l_2.SELECT);
                List<fk.b_2.a_2> options = cresData.t;
                // A null option list leaves the group empty while the header is still set up.
                if (options != null) {
                    int size = options.size();
                    IntIterator iterator = RangesKt.until(0, size).iterator();
                    // One button per option; every button but the last gets a bottom margin.
                    while (iterator.hasNext()) {
                        int index = iterator.nextInt();
                        fk.b_2.a_2 option = options.get(index);
                        // With three options, indices 0 and 1 get the bottom margin and index 2
                        // does not, so no gap follows the final button.
                        boolean isLast = index == size - 1;
                        CompoundButton button;
                        // The view's flag i picks which of two compound-button classes is created
                        // for the option.
                        if (selectView.i) {
                            button = new t5.a_2(selectView.getContext(), null);
                        } else {
                            button = new h5.a_2(selectView.getContext(), null);
                        }
                        if (buttonCustomization != null) {
                            String tintColor = buttonCustomization.d();
                            // A color is applied only when its string is non-blank;
                            // Color.parseColor throws IllegalArgumentException on text it cannot
                            // parse.
                            if (tintColor != null && !StringsKt.isBlank(tintColor)) {
                                button.setButtonTintList(ColorStateList.valueOf(Color.parseColor(buttonCustomization.d())));
                            }
                            String textColor = buttonCustomization.h();
                            if (textColor != null && !StringsKt.isBlank(textColor)) {
                                button.setTextColor(Color.parseColor(buttonCustomization.h()));
                            }
                        }
                        // generateViewId returns an id not handed out before by that method, so
                        // the generated buttons do not share ids.
                        button.setId(View.generateViewId());
                        // Stores the option itself as the tag, letting code that holds a button
                        // read back its option.
                        button.setTag(option);
                        button.setText(option.j);
                        // Only the left padding is replaced; top, right and bottom keep the
                        // button's current values.
                        button.setPadding(selectView.m, button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom());
                        button.setMinimumHeight(selectView.o);
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                        if (!isLast) {
                            params.bottomMargin = selectView.l;
                        }
                        // Every button gets the same left margin regardless of its position.
                        params.leftMargin = selectView.n;
                        button.setLayoutParams(params);
                        selectView.k.addView(button);
                    }
                }
                return selectView;
        }
    }
}
