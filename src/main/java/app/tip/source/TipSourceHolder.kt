/*
 * Holds one DataSource of TipSource, exposed publicly as provider.
 */
package app.tip.source

import app.domain.common.DataSource
import tipsource.TipSource

class TipSourceHolder(
    val provider: DataSource<TipSource>
)
