/*
 * Stand-in for kotlin-reflect's internal package-fragment provider type under the short name a
 * history list source implements (Bl.c0_2); it declares nothing that the project calls.
 */
@file:Suppress("ClassName")

package Bl

interface c0_2
