/*
 * Resolves host names for an OkHttp client. It tries the default resolver first. If that cannot
 * find the host and useFallback is on, it asks a public DNS-over-HTTPS resolver through the
 * bootstrap client. Every lookup records in lastResult which resolver answered or where it failed.
 */
package app.session

import app.logging2.Logger2
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import java.net.InetAddress
import java.net.UnknownHostException

    internal class FallbackDns(
        private val useFallback: Boolean,
        private val defaultDns: Dns = Dns.SYSTEM,
        bootstrapClient: OkHttpClient = OkHttpClient()
    ) : Dns {

        private val bootstrapClient: OkHttpClient
        private val fallbackDns: Dns

        /**
         * Every lookup overwrites it, so it holds only the most recent outcome. It stays
         * NEVER_TRIED until the first lookup.
         */
        var lastResult: FailureReason = FailureReason.NEVER_TRIED

        init {
            // The resolver is built over the bootstrap client with fixed bootstrap addresses, so
            // it can reach its own server without looking that host up first.
            val dohDns = DnsOverHttps.Builder()
                .client(bootstrapClient)
                .url("https://dns.google/dns-query".toHttpUrl())
                .bootstrapDnsHosts(InetAddress.getByName("8.8.4.4"), InetAddress.getByName("8.8.8.8"))
                .build()
            this.bootstrapClient = bootstrapClient
            this.fallbackDns = dohDns
        }

        @Throws(UnknownHostException::class)
        override fun lookup(hostname: String): List<InetAddress> {
            try {
                val result = defaultDns.lookup(hostname)
                lastResult = FailureReason.SUCCEEDED_WITH_DEFAULT_DNS
                return result
            } catch (e: UnknownHostException) {
                // With the fallback off, the default resolver's UnknownHostException is rethrown.
                // A throw from inside this catch block is not caught by the Throwable clause
                // below.
                if (!useFallback) {
                    lastResult = FailureReason.FAILED_AFTER_DEFAULT_DNS
                    throw e
                } else {
                    Logger2.warn("Failed to resolve $hostname using default DNS. Trying fallback DNS.")
                    try {
                        val result = fallbackDns.lookup(hostname)
                        lastResult = FailureReason.SUCCEEDED_WITH_FALLBACK_DNS
                        return result
                    } catch (e: UnknownHostException) {
                        Logger2.warn("Failed to resolve $hostname using fallback DNS.")
                        lastResult = FailureReason.FAILED_AFTER_FALLBACK_DNS
                        throw e
                    } catch (t: Throwable) {
                        Logger2.error("Failed to DNS fallback lookup $hostname by $t")
                        lastResult = FailureReason.FAILED_AFTER_FALLBACK_DNS
                    }
                }
            } catch (t: Throwable) {
                Logger2.error("Failed to DNS lookup $hostname by $t")
                lastResult = FailureReason.FAILED_AFTER_DEFAULT_DNS
            }

            return emptyList()
        }
    }
