package com.belronex.core.presentation

import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Sealed interface to represent type of address field
 */
@Keep
sealed interface AddressFieldType : Parcelable
