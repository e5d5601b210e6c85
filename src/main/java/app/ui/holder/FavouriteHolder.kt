package app.ui.holder

import coverage.CoverageNetworkDataSource

/**
 * Holds a coverage data source and exposes no members of its own.
 */
class FavouriteHolder(
    private val dataSource: CoverageNetworkDataSource
)
