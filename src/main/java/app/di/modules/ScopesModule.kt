package app.di.modules

/**
 * The module that providers in app.di.modules take as their receiver. Has no members; it only
 * serves as a distinct type.
 */
class ScopesModule
