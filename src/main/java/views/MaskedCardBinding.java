/*
 * Holds a MaskedCardView and three of its child views, two image views and a text view, and
 * exposes the MaskedCardView as the binding root.
 */
package views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.stripe.android.view.MaskedCardView;

import androidx.viewbinding.ViewBinding;

public final class MaskedCardBinding implements ViewBinding {
    public final AppCompatImageView brandIcon;
    public final AppCompatImageView chevronIcon;
    public final AppCompatTextView lastFourText;
    public final MaskedCardView maskedCard;

    /**
     * The first AppCompatImageView argument becomes brandIcon and the second becomes chevronIcon.
     * Both have the same type, so only argument position tells them apart.
     */
    public MaskedCardBinding(MaskedCardView maskedCardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        this.maskedCard = maskedCardView;
        this.brandIcon = appCompatImageView;
        this.chevronIcon = appCompatImageView2;
        this.lastFourText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.maskedCard;
    }
}
