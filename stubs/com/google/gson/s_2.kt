// Stand-in for the short name under which the files write Gson's JsonParseException (a stored value
// that does not parse): the same class.
package com.google.gson

typealias s_2 = JsonParseException
