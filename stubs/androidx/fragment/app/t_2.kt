// Stand-in for the short name under which the files write AndroidX's Fragment (a sheet screen
// shown in the booking navigation host): the same class.
package androidx.fragment.app

typealias t_2 = Fragment
