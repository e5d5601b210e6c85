// Stand-in: OkHttp's name lookup (okhttp3.Dns) under the short name the chat SDK's API client takes
// it by.
package en

typealias m_2 = okhttp3.Dns
