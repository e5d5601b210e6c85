/*
 * Stand-in for Sentry's file helper under the short name the files call it by: [a] deletes a file
 * or a folder with all it holds, as Sentry's own FileUtils does (a cleanup on a background task).
 */
@file:Suppress("ClassName")

package io.sentry.util

object c_2 {
    @JvmStatic
    fun a(file: java.io.File?): Boolean = FileUtils.deleteRecursively(file)
}
