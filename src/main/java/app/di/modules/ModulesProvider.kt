package app.di.modules

/** The modules a coordinator is built with; the booking coordinator takes it and reads nothing from it. */
class ModulesProvider
