// Stand-in for the short name under which the files write Gson's JsonObject: the same class.
package com.google.gson

typealias r_2 = JsonObject
