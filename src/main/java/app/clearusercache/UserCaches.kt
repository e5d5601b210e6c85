package app.clearusercache

import app.domain.common.DataSource

/** The trip cache that clearing the user's cache loads empty: a data source whose load drops its value. */
typealias TripCache = DataSource<*>

/** The signed-in user's session, which clearing the user's cache ends last. */
typealias UserSession = session.SessionStore
