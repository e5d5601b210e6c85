/* Stand-in for navigation-compose's NavHostControllerKt under the short name the files use: [e] rememberNavController. */
package Db

import androidx.compose.runtime.remember

object k {
    @JvmStatic
    fun e(): n2.L_2 = remember { n2.L_2() }
}
