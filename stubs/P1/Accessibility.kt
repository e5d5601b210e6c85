/*
 * Stand-in for AndroidX core's AccessibilityNodeInfoCompat under the short names the files use:
 * w_2 (the node info, [w_2.k] sets its collection item info) and w_2.f_2 (CollectionItemInfoCompat),
 * handing on to the served androidx.core classes.
 */
@file:Suppress("unused", "ClassName")

package P1

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class w_2(val info: AccessibilityNodeInfoCompat) {
    fun k(item: f_2?) {
        info.setCollectionItemInfo(item?.info)
    }

    class f_2(val info: AccessibilityNodeInfoCompat.CollectionItemInfoCompat) {
        companion object {
            @JvmStatic
            fun a(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): f_2 =
                f_2(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected))
        }
    }
}
