/*
 * Static helpers grouped on a string predicate: bridging a coroutine Deferred to a
 * CompleterFuture, null checks over array elements, card expiry checking, typed array creation,
 * building an ApiException, and a length rule for strings. The methods are independent and share
 * no state.
 */
package app.collect;

import kotlinx.coroutines.Deferred;

import java.lang.reflect.Array;
import java.util.Calendar;

public final class CommonUtils implements validation.StringPredicate {

    public static futures.CompleterFuture asListenableFuture(final Deferred deferred)
    {
        // Completer and future point at each other before the handler is registered. The tag holds
        // the adapter class until registration succeeds, then the descriptive string.
        futures.FutureCompleter completer = new futures.FutureCompleter<Object>();
        futures.CompleterFuture future = new futures.CompleterFuture(completer);
        completer.future = future;
        completer.tag = adapters.ListenableFutureAdapter.class;
        try
        {
            deferred.invokeOnCompletion(new handlers.CompletionHandler(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        }
        catch (Exception e)
        {
            // If registering the handler throws, the exception is set on the future's delegate and
            // the future is still returned.
            future.delegate.setException(e);
        }
        return future;
    }

    public static void checkElementNotNull(int paramInt, Object o) 
    {
        if (o == null)
            throw new NullPointerException(new StringBuilder(20).append("at index ").append(paramInt).toString());
    }

    public static void checkElementsNotNull(int paramInt, Object[] paramArrayOfO) 
    {
        // Checks elements 0 to paramInt-1 and stops at the first null; paramInt must not exceed
        // the array length.
        for (int i=0;i<paramInt;i++)
            checkElementNotNull(i, paramArrayOfO[i]);
    }
    public static final boolean isValidCardExpiry(int cardExpMonth, int cardExpYear) {
        int cardExpYearFixed = cardExpYear;

        // Two-digit years are placed in the century closest to the current year.
        if (cardExpYear < 100) {
            Calendar cardExpCal = Calendar.getInstance();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardExpCal, "getInstance(...)");
            int cardExpCurrentYear = cardExpCal.get(1);
            int cardExpCurrentCentury = cardExpCurrentYear / 100;
            int cardExpCurrentLatterTwoDigitsOfYear = cardExpCurrentYear % 100;

            boolean isCardExpiringSoon = cardExpCurrentLatterTwoDigitsOfYear > 80 && cardExpYear < 20;
            boolean isCardExpiredLongTimeAgo = cardExpCurrentLatterTwoDigitsOfYear < 20 && cardExpYear > 80;

            // Example: century 20 with last two digits 95 and input 5 gives (20+1)*100+5 = 2105;
            // last two digits 10 and input 95 gives 19*100+95 = 1995.
            cardExpCurrentCentury = isCardExpiringSoon ? cardExpCurrentCentury + 1 : isCardExpiredLongTimeAgo ? cardExpCurrentCentury - 1 : cardExpCurrentCentury;
            cardExpYearFixed = (cardExpCurrentCentury * 100) + cardExpYear;
        }
        boolean isCardExpired;
        Calendar cardExpCurrentCal = Calendar.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardExpCurrentCal, "getInstance(...)");
        // Returns true only when the month is 1 to 12, the resolved year is 0 to 9980, and the
        // expiry is not before the current month. Calendar months are 0-based, hence the +1, so an
        // expiry in the current month passes.
        if (1 <= cardExpMonth && cardExpMonth < 13 && 0 <= cardExpYearFixed && cardExpYearFixed < 9981) {
            int cardExpCurrentYearFixed = cardExpCurrentCal.get(1);
            int cardExpCurrentMonthFixed = cardExpCurrentCal.get(2);

            isCardExpired = cardExpYearFixed >= cardExpCurrentYearFixed ? (cardExpYearFixed > cardExpCurrentYearFixed || cardExpMonth >= cardExpCurrentMonthFixed + 1) && cardExpYearFixed >= cardExpCurrentYearFixed : cardExpYearFixed >= cardExpCurrentYearFixed;
        } else {
            isCardExpired = false;
        }

        return isCardExpired;
    }

    public static Object[] newArray(int count, Object[] paramArrayOfObject)
    {
        // The new array has the given array's runtime component type and count null slots; the
        // given array's contents are not touched.
        return (Object[]) Array.newInstance(paramArrayOfObject.getClass().getComponentType(), count);
    }

    public static final exception.ApiException createError(String message) {
        String fallbackMessage = "Unknown error";
        return new exception.ApiException((message == null) ? fallbackMessage : message, 800901, null);
    }

    @Override
    public boolean isAllowed(String str) {
        if (str != null) {
            int strValidValueLength = str.length();
            // Lengths 3 to 300 inclusive pass; null fails.
            return strValidValueLength >= 3 && strValidValueLength < 301;
        }
        return false;
    }
}
