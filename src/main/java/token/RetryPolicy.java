/*
 * Contract for deciding retries from an exception or an access token.
 */
package token;

import auth.AccessToken;

public interface RetryPolicy {
    boolean shouldRetryOn(Exception exception);
    boolean shouldRetry(AccessToken token);
}
