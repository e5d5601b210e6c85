// Stand-in for the short name under which the files write the JSON library's JsonIOException (the
// copy that nimbus-jose-jwt ships): the same class.
package com.nimbusds.jose.shaded.gson

typealias l_2 = JsonIOException
