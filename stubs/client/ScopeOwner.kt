// Stand-in: OkHttp's client as the chat SDK's connection cleanup reads it, under a short name: it
// holds its connection pool (en.v_2 is the client itself).
package client

abstract class ScopeOwner(@JvmField val holder: Holder) {
    /** The client's connection pool. */
    class Holder(@JvmField val value: Any)
}
