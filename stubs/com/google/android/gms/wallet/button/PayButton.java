package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Pay's button view: a plain button reading "Google Pay", dark or light by its
 * options' theme (1 dark, 2 light), with their corner radius; the options are applied once.
 */
public class PayButton extends TextView {
    private ButtonOptions options;

    public PayButton(Context context) {
        super(context);
        setText("Google Pay");
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void initialize(ButtonOptions buttonOptions) {
        if (options != null) return;
        options = buttonOptions;
        boolean dark = buttonOptions.buttonTheme != 2;
        GradientDrawable background = new GradientDrawable();
        background.setColor(dark ? Color.BLACK : Color.WHITE);
        background.setCornerRadius(buttonOptions.cornerRadius);
        setBackground(background);
        setTextColor(dark ? Color.WHITE : Color.BLACK);
    }
}
