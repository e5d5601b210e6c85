/** Stand-in: the short name under which the copied key generators (cache/keys) call Coil's request options. */
package request

typealias RequestOptions = coil.request.Options
