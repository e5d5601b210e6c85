package app.context.helpers

import android.app.Application

/** The application's context, as ViewModelComponent's case 4 hands it to its view model. */
class ApplicationContextHelper(val application: Application)
