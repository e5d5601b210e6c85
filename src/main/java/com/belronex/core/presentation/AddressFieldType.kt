package com.belronex.core.presentation

import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Interface to represent type of address field (its implementers stand in other packages)
 */
@Keep
interface AddressFieldType : Parcelable
