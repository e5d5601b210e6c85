/*
 * Defines the app's shared text styling: a font family built from four bundled font resources, a
 * label style using that family, a fixed label width and three type scales. For each style, the
 * three scales use the same sizes and almost always the same letter spacing and line heights. They
 * differ mainly in the D_2 value passed, and in each scale that value matches one of the four used
 * by the font family. Values are built in declaration order when the object is first used, and
 * scaleToDensity adjusts any style inside a composition.
 */
package app.theme

import Jm.z_2
import M0.I0
import R.p4_2
import U0.G_2
import Z0.D_2
import Z0.u_2
import Z0.v_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Property initializers and the init block run in the order written, so each value may only use
 * those declared above it.
 */
object ThemeDefaults {

    // Font family built from the four bundled font resources; the last argument is the default-argument mask
    val navIcons = v_2(
        listOf(
            u_2.a(2131230723, D_2.m, 12),
            u_2.a(2131230724, D_2.n_3, 12),
            u_2.a(2131230725, D_2.p, 12),
            u_2.a(2131230722, D_2.q, 12)
        )
    )

    /**
     * Built from navIcons, so it must stay below that declaration.
     */
    val navLabelStyle: p4_2 = p4_2(navIcons, null, null, null, null, null, null, 16382)

    /** The width of a map marker's address label, and of the loading animation in its place. */
    val labelWidth = 110.dp

    // Variants of PassengerAppTypography that differ in font weight
    val defaultTypeScale: PassengerAppTypography
    val emphasisTypeScale: PassengerAppTypography
    val compactTypeScale: PassengerAppTypography

    /**
     * The three scales are vals without initializers, so each must be assigned exactly once here
     * before the object finishes initializing. In the default scale, the four display styles use
     * D_2.m and every other style uses D_2.n_3.
     */
    init {
        // Arguments: fontSize, fontWeight, letterSpacing, lineHeight; the last one marks the parameters left at their defaults
        defaultTypeScale = PassengerAppTypography(
            // Display Styles
            display1 = G_2(0L, z_2.j(88), D_2.m, null, z_2.i(-0.03), null, 0, z_2.i(106.5), 16646009),
            display2 = G_2(0L, z_2.j(60), D_2.m, null, z_2.i(-0.02), null, 0, z_2.i(72.61), 16646009),
            display3 = G_2(0L, z_2.j(44), D_2.m, null, z_2.i(-0.01), null, 0, z_2.i(53.25), 16646009),

            // Headline Styles
            display4 = G_2(0L, z_2.j(32), D_2.m, null, z_2.i(-0.01), null, 0, z_2.i(38.73), 16646009),
            heading1 = G_2(0L, z_2.j(28), D_2.n_3, null, z_2.i(-0.02), null, 0, z_2.j(36), 16646009),
            heading2 = G_2(0L, z_2.j(26), D_2.n_3, null, 0L, null, 0, z_2.j(34), 16646137),

            // Title Styles
            heading3 = G_2(0L, z_2.j(22), D_2.n_3, null, z_2.i(-0.01), null, 0, z_2.j(28), 16646009),
            heading4 = G_2(0L, z_2.j(17), D_2.n_3, null, z_2.i(-0.05), null, 0, z_2.j(25), 16646009),
            buttonText = G_2(0L, z_2.j(17), D_2.n_3, null, z_2.j(0), null, 0, z_2.i(20.57), 16646009),

            // Label Styles
            subHead = G_2(0L, z_2.j(15), D_2.n_3, null, 0L, null, 0, z_2.j(21), 16646137),
            bodyText = G_2(0L, z_2.j(15), D_2.n_3, null, z_2.i(-0.01), null, 0, z_2.j(24), 16646009),
            caption1 = G_2(0L, z_2.j(13), D_2.n_3, null, z_2.i(0.08), null, 0, z_2.j(19), 16646009),

            // Text Styles
            caption2 = G_2(0L, z_2.j(11), D_2.n_3, null, z_2.i(-0.05), null, 0, z_2.i(13.31), 16646009),
        )

        // Uses D_2.p for every style. Unlike the default scale, buttonText passes 0L for its line
        // height, with a different last argument.
        emphasisTypeScale = PassengerAppTypography(
            // Display Styles
            display1 = G_2(0L, z_2.j(88), D_2.p, null, z_2.i(-0.03), null, 0, z_2.i(106.5), 16646009),
            display2 = G_2(0L, z_2.j(60), D_2.p, null, z_2.i(-0.02), null, 0, z_2.i(72.61), 16646009),
            display3 = G_2(0L, z_2.j(44), D_2.p, null, z_2.i(-0.01), null, 0, z_2.i(53.25), 16646009),

            // Headline Styles
            display4 = G_2(0L, z_2.j(32), D_2.p, null, z_2.i(-0.01), null, 0, z_2.i(38.73), 16646009),
            heading1 = G_2(0L, z_2.j(28), D_2.p, null, z_2.i(-0.02), null, 0, z_2.j(36), 16646009),
            heading2 = G_2(0L, z_2.j(26), D_2.p, null, 0L, null, 0, z_2.j(34), 16646137),

            // Title Styles
            heading3 = G_2(0L, z_2.j(22), D_2.p, null, z_2.i(-0.01), null, 0, z_2.j(28), 16646009),
            heading4 = G_2(0L, z_2.j(17), D_2.p, null, z_2.i(-0.05), null, 0, z_2.j(25), 16646009),
            buttonText = G_2(0L, z_2.j(17), D_2.p, null, z_2.j(0), null, 0, 0L, 16777081),

            // Label Styles
            subHead = G_2(0L, z_2.j(15), D_2.p, null, 0L, null, 0, z_2.j(21), 16646137),
            bodyText = G_2(0L, z_2.j(15), D_2.p, null, z_2.i(-0.01), null, 0, z_2.j(24), 16646009),
            caption1 = G_2(0L, z_2.j(13), D_2.p, null, z_2.i(0.08), null, 0, z_2.j(19), 16646009),

            // Text Styles
            caption2 = G_2(0L, z_2.j(11), D_2.p, null, z_2.i(-0.05), null, 0, z_2.i(13.31), 16646009),
        )

        // Uses D_2.q for every style and matches the emphasis scale except for heading2. There it
        // passes -0.01 letter spacing and the common last argument, where the other scales pass
        // 0L.
        compactTypeScale = PassengerAppTypography(
            // Display Styles
            display1 = G_2(0L, z_2.j(88), D_2.q, null, z_2.i(-0.03), null, 0, z_2.i(106.5), 16646009),
            display2 = G_2(0L, z_2.j(60), D_2.q, null, z_2.i(-0.02), null, 0, z_2.i(72.61), 16646009),
            display3 = G_2(0L, z_2.j(44), D_2.q, null, z_2.i(-0.01), null, 0, z_2.i(53.25), 16646009),

            // Headline Styles
            display4 = G_2(0L, z_2.j(32), D_2.q, null, z_2.i(-0.01), null, 0, z_2.i(38.73), 16646009),
            heading1 = G_2(0L, z_2.j(28), D_2.q, null, z_2.i(-0.02), null, 0, z_2.j(36), 16646009),
            heading2 = G_2(0L, z_2.j(26), D_2.q, null, z_2.i(-0.01), null, 0, z_2.j(34), 16646009),

            // Title Styles
            heading3 = G_2(0L, z_2.j(22), D_2.q, null, z_2.i(-0.01), null, 0, z_2.j(28), 16646009),
            heading4 = G_2(0L, z_2.j(17), D_2.q, null, z_2.i(-0.05), null, 0, z_2.j(25), 16646009),
            buttonText = G_2(0L, z_2.j(17), D_2.q, null, z_2.j(0), null, 0, 0L, 16777081),

            // Label Styles
            subHead = G_2(0L, z_2.j(15), D_2.q, null, 0L, null, 0, z_2.j(21), 16646137),
            bodyText = G_2(0L, z_2.j(15), D_2.q, null, z_2.i(-0.01), null, 0, z_2.j(24), 16646009),
            caption1 = G_2(0L, z_2.j(13), D_2.q, null, z_2.i(0.08), null, 0, z_2.j(19), 16646009),

            // Text Styles
            caption2 = G_2(0L, z_2.j(11), D_2.q, null, z_2.i(-0.05), null, 0, z_2.i(13.31), 16646009),
        )
    }
        /**
         * Declared as a member extension of this object, so it can only be called where
         * ThemeDefaults is the receiver in scope. Because it is composable, it can also only be
         * called from composable code.
         */
        @Composable
        fun G_2.scaleToDensity(): G_2 {
            // Reads the value current at this point in the composition, so the result depends on
            // where the call is made.
            val density = I0.f_4.current
            // Copies the style with its font size divided by the current density
            return G_2.a(
                this, 0L, z_2.o(g1.m_2.c(this.a.b) / density.A0(), 4294967296L), null, null,
                null, 0L, 0, 0L, null, null, 16777213
            )
        }
    }
