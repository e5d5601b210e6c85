// Stand-in: OkHttp's request builder under the short member names the chat SDK's API client calls
// (e: the method and body, b: build), handing on to okhttp3.Request.Builder.
package en

import okhttp3.Request
import okhttp3.RequestBody

class RequestShortBuilder(private val builder: Request.Builder) {
    fun e(method: String, body: RequestBody?) {
        builder.method(method, body)
    }

    fun b(): Request = builder.build()
}
