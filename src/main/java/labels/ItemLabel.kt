package labels

/** The label of a dropdown entry (ListItemTrailing.Dropdown.Item); no caller reads into it. */
class ItemLabel
