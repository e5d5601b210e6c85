package app.locale.di

/** The locale module CodeValidationProviders is made with; its providers never read it. */
class LocaleModule
