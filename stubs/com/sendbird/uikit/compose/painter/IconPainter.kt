// Stand-in for the chat vendor's UI kit painter of an icon (the kit's Compose library is not served):
// an icon painter drawn with a padding (dp) on a background colour, tinted; the stand-in draws
// nothing and names the icon it would draw. Constructed by `textfield.MultipartUtils.getFileIconPainter`.
package com.sendbird.uikit.compose.painter

class IconPainter(val painter: y0.a_2, val padding: Int, val backgroundColor: t0.Y_2, val tint: Long) : y0.a_2() {
    override val name: String? get() = painter.name
}
