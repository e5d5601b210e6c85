package com.google.android.gms.wallet.button;

/**
 * Stand-in for Google Pay's button options, with the called members only: theme, type, corner
 * radius and the allowed payment methods (JSON), set through a builder.
 */
public final class ButtonOptions {
    int buttonTheme;
    int buttonType;
    int cornerRadius;
    String allowedPaymentMethods;

    private ButtonOptions() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonTheme(int buttonTheme) { options.buttonTheme = buttonTheme; return this; }
        public Builder setButtonType(int buttonType) { options.buttonType = buttonType; return this; }
        public Builder setCornerRadius(int cornerRadius) { options.cornerRadius = cornerRadius; return this; }
        public Builder setAllowedPaymentMethods(String methods) { options.allowedPaymentMethods = methods; return this; }

        public ButtonOptions build() {
            return options;
        }
    }
}
