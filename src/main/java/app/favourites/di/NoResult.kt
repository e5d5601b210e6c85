/*
 * A data-less singleton used as the payload type of resultEvent.
 */
package app.favourites.di

object NoResult
