/*
 * A bottom sheet behaviour whose touch handling can be switched off. While blocked is true, which
 * is the default, both touch callbacks return false without calling the base class, so the sheet
 * neither intercepts nor handles touches. Setting blocked to false hands every event back to
 * BottomSheetBehavior.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BlockableBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    var blocked: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (!blocked)  return super.onInterceptTouchEvent(parent, child, event)
        else return false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!blocked)  return super.onTouchEvent(parent, child, event)
        else return false
    }

}
