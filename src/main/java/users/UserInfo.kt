package users

import app.push2.AuthUser

/** The user a connect gave, and whether it came without an error. */
class UserInfo(val user: AuthUser, val withoutError: Boolean)
