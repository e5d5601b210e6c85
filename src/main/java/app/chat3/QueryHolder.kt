/*
 * Wraps a QueryBuilder in one read-only property.
 */
package app.chat3

import app.query.QueryBuilder

internal class QueryHolder(val query: QueryBuilder)
