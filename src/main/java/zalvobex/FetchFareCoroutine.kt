package zalvobex

import app.result.Result

internal suspend fun fetchFareCoroutine(viewModel: ZalvoBexViewModel) {
    // An error result is dropped, so sessionManager keeps its previous value.
    when (val result = viewModel.logger.fetchFare()) {
        is Result.ErrorResult -> {
        }

        is Result.SuccessResult -> {
            viewModel.sessionManager = result.data
        }
    }
}
