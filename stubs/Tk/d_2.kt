package Tk

/**
 * Stand-in for a Kotlin standard-library marker annotation that the files put, without arguments,
 * on compiled composable functions and on a Gson model property. It marks and does nothing.
 */
annotation class d_2
