// Stand-in for AndroidX's AppCompatActivity under the short name the string helpers use for the
// activity whose navigation host they look up.
package j

typealias d_2 = androidx.appcompat.app.AppCompatActivity
