// Stand-in for the short name under which the files call Retrofit's Response.
package Go

typealias M_2<T> = retrofit2.Response<T>
