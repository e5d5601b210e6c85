package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Stand-in for the card processor's masked-card view (its SDK is not served): the row that
 * views.MaskedCardBinding roots a saved card's brand, last four digits and chevron in.
 */
class MaskedCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
