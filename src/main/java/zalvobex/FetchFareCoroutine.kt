package zalvobex

import app.result.Result

internal suspend fun fetchFareCoroutine(viewModel: ZalvoBexViewModel) {
    // An error result is dropped, so driverInfo keeps its previous value.
    when (val result = viewModel.analytics.fetchFare()) {
        is Result.ErrorResult -> {
        }

        is Result.SuccessResult -> {
            viewModel.driverInfo = result.data
        }
    }
}
