package app.source

import app.query.UserListQuery

/**
 * The user list query a users repository loads its pages through.
 */
class UserListQuerySource(val source: UserListQuery)
