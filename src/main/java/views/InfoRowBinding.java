/*
 * Groups an info row's views into one ViewBinding whose root is the RowLayout. These are the
 * RowLayout root, title, subtitle and value TextViews, and an icon view.
 */
package views;

import widget.RowLayout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
    public final AppCompatImageView iconView;
    public final RowLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The three TextView arguments are assigned in order to titleText, subtitleText and valueText,
     * so swapping them at a call site swaps which field points at which view.
     */
    public InfoRowBinding(RowLayout rowLayout, TextView textView, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView) {
        this.rootLayout = rowLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.iconView = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
