package components

/** What holds a pager's state (`app.ui.pager.PagerDependencies`); no file reads a member of it. */
interface StateHolder
