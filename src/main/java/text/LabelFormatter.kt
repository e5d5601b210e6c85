package text

import app.text.TextCaseFormatter

/** A form's label or hint as fields show it: in sentence case. */
fun formatLabel(label: String): String = TextCaseFormatter.capitalize(label)
