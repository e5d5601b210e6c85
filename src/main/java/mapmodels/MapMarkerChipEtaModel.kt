/*
 * Chip model carrying whether it can show and an optional ETA value.
 */
package mapmodels

import markerchip.MapMarkerChipModel

data class MapMarkerChipEtaModel(override val canShow: Boolean, val eta: Int?) : MapMarkerChipModel()
