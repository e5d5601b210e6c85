/*
 * A refresh result that carries the ApiException behind a failed session refresh.
 */
package app.session3

import exception.ApiException

data class SessionRefreshError(val error: ApiException) : RefreshResult()
