package components

/** Where a pager's work runs (`app.ui.pager.PagerDependencies`); no file reads a member of it. */
interface Dispatcher
