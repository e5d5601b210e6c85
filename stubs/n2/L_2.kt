/* Stand-in for navigation-compose's NavHostController under the short name the files use (see nav/Navigation.kt). */
package n2

open class L_2 : nav.NavController()
