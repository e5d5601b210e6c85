// Stand-in for the short name under which the files write Gson's JsonArray (a file's thumbnails as
// the upload answers them): the same class.
package com.google.gson

typealias l_2 = JsonArray
