package account

import app.bookingflow.IntentLauncher

/**
 * The sign-in data source the compiled coroutine continuations of this package resume
 * (`exchangeAuthCode`, `fetchAuthCode`, `refresh`): the intent launcher that [AuthRepository]
 * implements, under the name those continuations use.
 */
typealias AuthDataSource = IntentLauncher
