// Stand-in for a call's result under its compiled short name: [value] is what the call returned, or
// the Throwable it failed with.
package lang

class Result(@JvmField val value: Any?)
