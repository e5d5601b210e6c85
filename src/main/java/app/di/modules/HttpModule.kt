package app.di.modules

/**
 * Has no members; it only serves as a distinct type for the product-log client providers.
 */
class HttpModule
