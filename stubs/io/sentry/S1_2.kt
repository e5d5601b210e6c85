// Stand-in for a short-named class in the Sentry SDK's package that ChangeLogsSyncTask's other kind
// calls a() on; the served Sentry holds no such class. Only the called member.
package io.sentry

class S1_2 {
    fun interface a_2 {
        fun a(): Any?
    }
}
