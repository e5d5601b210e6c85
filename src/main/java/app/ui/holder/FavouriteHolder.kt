package app.ui.holder

import coverage.CoverageNetworkDataSource

/**
 * Holds the coverage data source the booking screen checks a pickup against (FetchCoverageCoroutine).
 */
class FavouriteHolder(
    val dataSource: CoverageNetworkDataSource
)
