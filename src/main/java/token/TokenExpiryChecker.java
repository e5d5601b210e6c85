/*
 * Decides whether an access token needs refreshing from its issue time and lifetime, measured
 * against the current clock in seconds.
 */
package token;

import android.text.TextUtils;

import app.bitmap.BitmapUtils;

import auth.AccessToken;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static final long oneHourSeconds = TimeUnit.HOURS.toSeconds(1);
    public static TokenExpiryChecker instance;
    /**
     * Matches a whole string that is 'A' followed by exactly 38 letters, digits, underscores or
     * hyphens.
     */
    public static final Pattern idPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final BitmapUtils store;

    public TokenExpiryChecker(BitmapUtils store) {
        this.store = store;
    }

    public final boolean needsRefresh(AccessToken token) {

        // A null or empty access token string always needs refresh.
        if (TextUtils.isEmpty(token.accessToken)) return true;

        // A token that expires within the next hour counts as due for refresh.
        long expiresAt = token.issuedAt + token.expiresIn;
        long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // issuedAt and expiresIn must be in seconds; issuedAt 1000 with expiresIn 3000 gives 4000,
        // and at now 500 the limit is 4100, so it returns true.
        return expiresAt < oneHourSeconds + nowSeconds;
    }

}
