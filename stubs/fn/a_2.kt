// Stand-in: OkHttp's cookie jar that keeps no cookies (CookieJar.NO_COOKIES), under the short name
// the chat SDK's API client sets on its client builder (the chat server names a session by a header).
package fn

import okhttp3.CookieJar

object a_2 {
    @JvmField
    val a: CookieJar = CookieJar.NO_COOKIES
}
