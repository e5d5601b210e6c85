package app.usersettings.data

import app.usersettings2.InMemoryUserSettingsDataSource
import app.usersettings2.UserSettingsNetworkDataSource

/** The graph's names for the settings sources: the server's and the in-memory cache. */
typealias NetworkStatus = UserSettingsNetworkDataSource
typealias UserSettingsCache = InMemoryUserSettingsDataSource
