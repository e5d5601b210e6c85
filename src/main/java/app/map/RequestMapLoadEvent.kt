/*
 * Event carrying optional map settings that default to null; JvmField exposes the property to Java
 * as a public field without a getter.
 */
package app.map

import mapmodels.MapSettingsModel

data class RequestMapLoadEvent(
    @JvmField val mapSettings: MapSettingsModel? = null,
)
