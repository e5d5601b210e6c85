/*
 * Marks country models as Parcelable so they can travel in bundles and intents.
 */
package country

import android.os.Parcelable

interface CountryModel : Parcelable
