package components

/** A pager's scroll settings (`app.ui.pager.PagerDependencies`); no file reads a member of it. */
interface ScrollConfig
