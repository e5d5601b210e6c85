// Stand-ins for the short names under which the files write Retrofit's HTTP annotations: the
// same annotations, so Retrofit builds the calls from them.
package Io

typealias f_2 = retrofit2.http.GET
typealias o_2 = retrofit2.http.POST
typealias s_2 = retrofit2.http.Path
typealias t_2 = retrofit2.http.Query
typealias a_2 = retrofit2.http.Body
