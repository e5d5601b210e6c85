package com.google.android.libraries.mapsplatform.transportation.consumer

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** The string resource [id] in the application's current language, for a view model's texts. */
fun AndroidViewModel.string(@StringRes id: Int): String = getApplication<Application>().getString(id)
