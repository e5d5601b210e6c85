package labels

/** The title of a trailing dropdown (ListItemTrailing.Dropdown); no caller reads into it. */
class ListState
