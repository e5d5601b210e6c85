/*
 * Abstract Command base whose internal constructor lets only this module subclass it.
 */
package app.command

abstract class BaseCommand
internal constructor() : Command
