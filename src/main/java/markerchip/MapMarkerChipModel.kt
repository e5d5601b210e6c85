package markerchip

/** The chip a map marker may carry beside its label; each kind says whether it can show. */
abstract class MapMarkerChipModel {
    abstract val canShow: Boolean
}
