/*
 * Holds the four colors a simple cell uses for its title, subtitle and two icon tints, and gives
 * them value equality so that two instances built from the same colors compare and hash alike. The
 * secondary constructor sets both icon tints to Color.Unspecified, so callers that only choose
 * text colors still get a complete value that compares correctly.
 */
package app.ui.components2

import androidx.compose.ui.graphics.Color

class SimpleCellColors(
    val titleColor: Color,
    val subtitleColor: Color,
    val startIconTint: Color,
    val endIconTint: Color,
) {
    /**
     * Both tints become Color.Unspecified, so an instance built here equals one built with the
     * primary constructor and two Unspecified tints.
     */
    public constructor(
        titleColor: Color,
        subtitleColor: Color,
    ) : this(
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        startIconTint =
            Color.Unspecified,
        endIconTint =
            Color.Unspecified,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleCellColors) return false
        val that = other
        val otherTitleColor: Color = that.titleColor
        if (titleColor != otherTitleColor) {
            return false
        }
        if (subtitleColor != that.subtitleColor) {
            return false
        }
        if (startIconTint != that.startIconTint) {
            return false
        }
        return if (endIconTint != that.endIconTint) {
            false
        } else {
            true
        }
    }

    /**
     * Folds the same four fields that equals compares, in declaration order, with multiplier 31,
     * so equal instances hash alike; field hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        val titleHash: Int =
            titleColor.hashCode() * 31
        val subtitleHash: Int =
            (titleHash + subtitleColor.hashCode()) * 31
        val startIconHash: Int =
            (subtitleHash + startIconTint.hashCode()) * 31
        return startIconHash + endIconTint.hashCode()
    }

    override fun toString(): String {
        val titleText: String = titleColor.toString()
        val subtitleText: String = subtitleColor.toString()
        val startIconText: String = startIconTint.toString()
        val endIconText: String = endIconTint.toString()
        return "SimpleCellColors(titleColor=" + titleText +
            ", subtitleColor=" + subtitleText +
            ", startIconTint=" + startIconText +
            ", endIconTint=" + endIconText + ")"
    }
}
