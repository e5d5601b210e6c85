/*
 * Holds a single DataSource that supplies a list of strings.
 */
package app.state.lists

import app.domain.common.DataSource

class StringListState(
    val listState: DataSource<List<String>>
)
