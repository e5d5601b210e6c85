package app.util.sort;

import kotlin.jvm.functions.Function2;

import messages.MessageItemCallWithStyle;
import messages.MessageFooterItem;
import messages.MessageHeaderItem;

/**
 * The result is a boxed Integer, which CompositeComparator unboxes through Number.
 */
public final class ComponentOrderComparator implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        MessageItemCallWithStyle a = (MessageItemCallWithStyle) o;
        MessageItemCallWithStyle b = (MessageItemCallWithStyle) o1;
        // Determine if the items are header or footer items
        boolean isHeaderOrFooterA = a instanceof MessageHeaderItem || a instanceof MessageFooterItem;
        boolean isHeaderOrFooterB = b instanceof MessageHeaderItem || b instanceof MessageFooterItem;

        // Header and footer items are placed after the other items
        return !isHeaderOrFooterA
                ? !isHeaderOrFooterB ? 0 : -1 : !isHeaderOrFooterB ? 1 : 0;
    }
}
