/*
 * A closed set of six stateless location outcomes as singleton objects, so any exhaustive when
 * over LocationEvent must cover all six cases or use an else branch.
 */
package app.dialog.events

sealed class LocationEvent {
    data object LocationDisabledEvent : LocationEvent()
    data object LocationPermissionMissingEvent : LocationEvent()
    data object ApproximateLocationEvent : LocationEvent()
    data object LocationCoverageMissingEvent : LocationEvent()
    data object LocationDismissEvent : LocationEvent()
    data object LocationGpsErrorEvent : LocationEvent()
}
