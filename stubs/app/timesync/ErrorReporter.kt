// Stand-in for the NTP clock library's sync listener, under the name the app's reporter
// (app.clock.KronosErrorReporter) implements: told of each request to a time server and of each
// failure. The served library's listener has three members under other names (onStartSync,
// onSuccess, onError), so it cannot be this one; nothing in the app starts a sync.
package app.timesync

interface ErrorReporter {
    fun onRequest(host: String)

    fun onError(host: String, exception: Throwable)
}
