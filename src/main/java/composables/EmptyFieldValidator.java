/*
 * Checks a string against two boolean flags and yields either an ErrorMessage or null.
 */
package composables;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class EmptyFieldValidator implements Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        String value = (String)first;
        boolean firstFlag = ((Boolean)second).booleanValue();
        boolean secondFlag = ((Boolean)third).booleanValue();
        Intrinsics.checkNotNullParameter(value, "value");
        // An error is returned only when StringUtils.isEmpty reports false and both flags are
        // false. For example, ("abc", false, false) yields the ErrorMessage, while ("abc", true,
        // false) yields null.
        if (!StringUtils.isEmpty(value) && !firstFlag && !secondFlag) {
            return new ErrorMessage(2131953037, null);
        }
        return null;
    }
}
