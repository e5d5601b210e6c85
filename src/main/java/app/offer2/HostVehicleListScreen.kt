package app.offer2

import androidx.compose.runtime.Composable

/** The vehicle list as the dialog fragments host it: the list's screen, [VehicleListScreen]. */
@Composable
fun HostVehicleListScreen(viewModel: VehicleListViewModel) = VehicleListScreen(viewModel)
