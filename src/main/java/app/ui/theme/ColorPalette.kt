/*
 * Defines the app's shared Compose color constants, each built from a packed ARGB number and named
 * by hue and shade, along with overlay, shadow and gray tones. They are public top-level values,
 * so code in other packages can import them directly.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val Black = Color(4278190080L)
val White = Color(4294967295L)

val Lavender200 = Color(4289313786L)
val Lavender100 = Color(4291943423L)

val Indigo900 = Color(4278353257L)
val Indigo700 = Color(4278610008L)

val Pink400 = Color(4293848814L)
val Pink200 = Color(4292927712L)

val Blue700 = Color(4280554377L)
val Blue600 = Color(4292596223L)
/**
 * Literals without an L suffix go through the Int overload of Color, and those with one go through
 * the Long overload; both are read as packed ARGB.
 */
val Blue500 = Color(520093695)
val Blue400 = Color(4290947578L)
val Blue300 = Color(1644167167)
val Blue200 = Color(4285803997L)
val Blue100 = Color(4284617160L)
val Blue50 = Color(4282979209L)

val Purple500 = Color(4283058381L)
val Purple300 = Color(4290624957L)

val Teal700 = Color(4285120645L)
val Teal500 = Color(4280654962L)
val Teal200 = Color(4281740457L)

val Green700 = Color(4288481566L)
val Green500 = Color(4289258155L)

val Orange700 = Color(4294814378L)
val Orange500 = Color(4294336865L)

val Red700 = Color(4279637526L)
val Red500 = Color(4281084972L)
val Red300 = Color(4281940281L)

val Amber500 = Color(4292752907L)
val Amber300 = Color(4290709265L)

/**
 * It is private, so only code in this file can use it.
 */
private val Yellow100 = Color(4294963894L)

val Scrim = Color(2348810240L)
val LightOverlay = Color(1358954496)
val DarkOverlay = Color(3422552064L)
val Shadow = Color(2147483648L)

val Gray300 = Color(1627389952)
val Gray200 = Color(503316480)
val Gray100 = Color(3439329279L)
val Gray50 = Color(2164260863L)
