package app.ui.wrappers

/** The state ContentCard and LabelledCard are handed (Content/LabelledCardForwarder); nothing reads into it. */
class CardState
