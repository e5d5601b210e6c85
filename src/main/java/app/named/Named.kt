/*
 * Contract for types that expose a code string and a name string.
 */
package app.named

interface Named {
  val code: String
  val name: String
}
