/*
 * Treats an int as a polynomial over GF(2), with bit k as the coefficient of x^k, and provides the
 * degree (highest set bit), the remainder of one polynomial by another, and the product reduced by
 * a generator; GfPolynomial.scale calls the last of these per coefficient. The same class holds
 * Jetpack Compose functions: AppTheme resolves a colour scheme, shapes and typography from its
 * arguments, defaults, SDK level and system colours, writes the chosen dark flag into
 * ThemeState.darkTheme and hands all to MaterialTheme. localColorScheme reads the current scheme,
 * and rememberPermissionState keeps one PermissionState per call site wired to a
 * multiple-permissions launcher. The Compose functions need the composer of a running composition
 * and keep every start and end group call paired.
 */
package app.galois;

import H.DarkThemeKt;

import Jm.TextUnitKt;

import L.RoundedCornerShape;
import L.RoundedCornerShapeKt;

import U0.TextStyle;

import W.ColorResourceHelper;
import W.ColorScheme;
import W.ColorSchemeKt;
import W.DynamicTonalPaletteKt;
import W.MaterialThemeKt;
import W.Shapes;
import W.TonalPalette;
import W.Typography;

import Z.EffectsKt;
import Z.RecomposeScopeImpl;

import Z0.FontFamily;
import Z0.FontWeight;

import app.permissions.PermissionEffect;
import app.permissions.PermissionState;
import app.permissions.PermissionsHolder;

import app.state.ThemeState;

import app.ui.content.DispatchLambda;

import app.ui.theme.AppFonts;
import app.ui.theme.ColorPalette;
import app.ui.theme.IconComposable;

import e.ActivityResultRegistryKt;
import e.ManagedActivityResultLauncher;

import android.content.Context;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContracts$RequestMultiplePermissions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

public final class PolynomialFieldUtils {
    // restituisce il prodotto tra 2 interi a e b modulo polynomial
    public static int multiplyMod(int a, int b, int polynomial){
        // ridurre modulo il polinomio generatore
        a = modulo(a, polynomial);
        // For a generator of degree d, reducing first leaves both operands below 2^d. If the
        // generator is 0, modulo prints an error and returns 0, so b becomes 0 and the product is
        // 0.
        b = modulo(b, polynomial);
        // se il secondo fattore e' 0
        if(b == 0){
            return 0;
        }
        // Shift-and-add: retval collects b·x^k for every set bit k of a, with XOR as addition and
        // b multiplied by x after each step.
        int retval = 0;
        int degree = highestSetBit(polynomial);
        // 2^d is the first value whose top bit matches the generator's leading term; generator
        // 0b1011 gives d = 3 and areduce 8.
        int areduce = 1 <<  degree;
        // Worked example with generator 0b1011, a = 3, b = 6. Bit 0 of a gives retval 6, and b
        // shifts to 12 and reduces to 7. Bit 1 gives retval 6^7 = 1, and b becomes 14, then 5. a
        // is then 0, so 1 is returned, matching (x+1)(x^2+x) = x^3+x ≡ 1.
        while(a != 0){
            // The all-ones mask leaves the value unchanged, so this only tests the lowest bit of
            // a.
            if ((a & 0xFFFFFFFF & 1) == 1) {
                retval ^= b;
            }
            // The unsigned shift fills with zeros, so a reaches 0 within 32 rounds.
            a >>>= 1;
            b <<= 1;
            // se b raggiunge il grado del polinomio, riducilo
            if(b >= areduce){
                // b was below 2^d before the shift, so it is now below 2^(d+1). One XOR with the
                // generator clears bit d and brings b back below 2^d.
                b ^= polynomial;
            }
        }
        // Each term XORed in was below 2^d, so retval is already reduced.
        return retval;
    }
    // restituisce il resto della divisione di a per b
    public static int modulo(int a, int b) {
        // controllo se il divisore è zero
        if (b == 0) {
            System.err.println("Error: to be divided by 0");
            // A zero divisor is reported on standard error and 0 is returned instead of throwing.
            return 0;
        }
        // finche' il grado di a e' >= al grado di b
        for(; highestSetBit(a) >= highestSetBit(b); a ^= b << (highestSetBit(a) - highestSetBit(b))){
        }
        // Each XOR lines b's leading term up under a's highest bit and cancels it, so a's degree
        // strictly falls until it is below b's; zero has degree -1 and always ends the loop. a =
        // 0b1011, b = 0b11 goes to 0b0111, then 0b0001, returning 1.
        return a;
    }
    // determina il bit mas significativo
    public static int highestSetBit(int a) {
        // Returns -1 for 0, so zero sorts below every real degree; 0b1011 gives 3.
        int retval = -1;
        while (a != 0) {
            retval++;
            // The unsigned shift lets a negative input finish after 32 rounds, giving 31.
            a >>>= 1;
        }
        return retval;
    }

    /**
     * Bits 1, 2 and 8 of defaults mark lightColors, darkColors and typography as omitted, so their
     * default objects are built. With dynamic colour requested on SDK 31 or later, context system
     * colours replace both supplied schemes. Otherwise darkTheme chooses between darkColors and
     * lightColors.
     */
    public static final void AppTheme(ColorScheme lightColors, ColorScheme darkColors, Shapes shapes, Typography typography,
            boolean darkTheme, boolean dynamicColor, h0.a_2 content, Composer composer, int changed, int defaults) {
        // The restart group opened here is closed by endRestartGroup on both the skip path and the
        // run path; every group opened in between must be closed first.
        ComposerImpl startRestartGroup = composer.startRestartGroup(178674448);
        // change tracking of the parameters, as generated for composable functions
        ColorScheme lightColors2;
        int dirty;
        // Each parameter owns a three-bit slot of changed, in signature order from bit 1: 0xe,
        // 0x70, 0x380, 0x1c00, 0xe000, 0x70000, 0x380000. An empty slot makes the composer compare
        // the value. A changed value sets the slot's middle bit (4 here); an unchanged or
        // defaulted one sets its low bit (2).
        if ((changed & 0xe) == 0) {
            int bits;
            if ((defaults & 1) == 0) {
                lightColors2 = lightColors;
                if (startRestartGroup.changed(lightColors)) {
                    bits = 4;
                } else {
                    bits = 2;
                }
            } else {
                lightColors2 = lightColors;
                bits = 2;
            }
            dirty = bits | changed;
        } else {
            lightColors2 = lightColors;
            dirty = changed;
        }
        ColorScheme darkColors2;
        // Same rule one slot up: 32 for a changed darkColors, 16 otherwise.
        if ((changed & 0x70) == 0) {
            int bits;
            if ((defaults & 2) == 0) {
                darkColors2 = darkColors;
                if (startRestartGroup.changed(darkColors)) {
                    bits = 32;
                } else {
                    bits = 16;
                }
            } else {
                darkColors2 = darkColors;
                bits = 16;
            }
            dirty |= bits;
        } else {
            darkColors2 = darkColors;
        }
        // shapes is never compared; an empty slot only gets its low bit.
        if ((changed & 0x380) == 0) {
            dirty |= 0x80;
        }
        Typography typography2;
        // 2048 and 1024 are the middle and low bits of the typography slot.
        if ((changed & 0x1c00) == 0) {
            int bits;
            if ((defaults & 8) == 0) {
                typography2 = typography;
                if (startRestartGroup.changed(typography)) {
                    bits = 2048;
                } else {
                    bits = 1024;
                }
            } else {
                typography2 = typography;
                bits = 1024;
            }
            dirty |= bits;
        } else {
            typography2 = typography;
        }
        // The darkTheme slot gets its low bit 0x2000 only when empty. The dynamicColor slot always
        // gets its two lower bits 0x30000, and neither flag is compared.
        int dirty2 = ((0xe000 & changed) == 0 ? dirty | 0x2000 : dirty) | 0x30000;
        if ((0x380000 & changed) == 0) {
            // content is checked with changedInstance: 1048576 is the middle bit of its slot and
            // 524288 the low bit.
            dirty2 |= startRestartGroup.changedInstance(content) ? 1048576 : 524288;
        }
        Shapes shapes2;
        // 0x2db6db keeps bit 0 plus the low and high bit of all seven slots, and 599186 (0x92492)
        // requires exactly the low bits: every parameter unchanged and bit 0 clear. Then, if the
        // composer allows it, the last output stands and the incoming arguments pass on to
        // IconComposable.
        if ((0x2db6db & dirty2) == 599186 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            shapes2 = shapes;
        } else {
            startRestartGroup.startDefaults();
            int finalDirty;
            // When bit 0 of changed is set and the defaults are still valid, the passed-in objects
            // are used as they are, and the slots of parameters marked in defaults are cleared.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty2 &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    dirty2 &= ~0x70;
                }
                shapes2 = shapes;
                // Drops the shapes slot (0x380) and the darkTheme slot (0xe000). When typography
                // was defaulted, 0x1f80 drops the shapes and typography slots together.
                finalDirty = ((defaults & 8) != 0 ? dirty2 & ~0x1f80 : dirty2 & ~0x380) & ~0xe000;
            } else {
                // default values of the parameters
                if ((defaults & 1) != 0) {
                    lightColors2 = new ColorScheme(ColorPalette.Blue200, ColorPalette.White, ColorPalette.Blue600,
                            ColorPalette.Blue50, ColorPalette.Blue400, ColorPalette.Teal500, ColorPalette.White,
                            ColorPalette.Green500, ColorPalette.Indigo700, ColorPalette.Purple500, ColorPalette.White,
                            ColorPalette.Pink700, ColorPalette.Blue700, ColorPalette.White, ColorPalette.DarkOverlay,
                            ColorPalette.White, ColorPalette.DarkOverlay, ColorPalette.Pink400, ColorPalette.Shadow,
                            ColorPalette.LightOverlay, ColorPalette.Red500, ColorPalette.Pink400, ColorPalette.Amber500,
                            ColorPalette.White, ColorPalette.Orange700, ColorPalette.Green700, ColorPalette.Gray300,
                            ColorPalette.Gray200, ColorPalette.Black, ColorPalette.Pink400, ColorPalette.Pink400,
                            ColorPalette.Pink200, ColorPalette.Purple300, ColorPalette.Red300, ColorPalette.Pink400,
                            ColorPalette.White);
                    // A defaulted argument's slot is cleared so the flags passed on carry no state
                    // for it.
                    dirty2 &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    darkColors2 = new ColorScheme(ColorPalette.Blue400, ColorPalette.DarkOverlay, ColorPalette.Blue100,
                            ColorPalette.Blue600, ColorPalette.Blue200, ColorPalette.Teal700, ColorPalette.DarkOverlay,
                            ColorPalette.Indigo900, ColorPalette.Green500, ColorPalette.Purple700,
                            ColorPalette.DarkOverlay, ColorPalette.Teal200, ColorPalette.Pink700, ColorPalette.Black,
                            ColorPalette.Gray100, ColorPalette.Red700, ColorPalette.Gray100, ColorPalette.Red500,
                            ColorPalette.Gray50, ColorPalette.Scrim, ColorPalette.Purple300, ColorPalette.DarkOverlay,
                            ColorPalette.Orange500, ColorPalette.DarkOverlay, ColorPalette.Amber300,
                            ColorPalette.Orange700, ColorPalette.Blue300, ColorPalette.Blue500, ColorPalette.Black,
                            ColorPalette.Red500, ColorPalette.Black, ColorPalette.Red700, ColorPalette.Red500,
                            ColorPalette.Red300, ColorPalette.Red700, ColorPalette.Black);
                    dirty2 &= ~0x70;
                }
                RoundedCornerShape shape4 = RoundedCornerShapeKt.RoundedCornerShape(4);
                RoundedCornerShape shape6 = RoundedCornerShapeKt.RoundedCornerShape(6);
                RoundedCornerShape shape8 = RoundedCornerShapeKt.RoundedCornerShape(8);
                RoundedCornerShape shape12 = RoundedCornerShapeKt.RoundedCornerShape(12);
                RoundedCornerShape shape16 = RoundedCornerShapeKt.RoundedCornerShape(16);
                // Five RoundedCornerShape values with corner arguments 4, 6, 8, 12 and 16, in that
                // order, fill the Shapes constructor.
                shapes2 = new Shapes(shape4, shape6, shape8, shape12, shape16);
                // Starts with the shapes slot removed; if typography is defaulted below, its slot
                // is removed too.
                int typographyDirty = dirty2 & ~0x380;
                if ((defaults & 8) != 0) {
                    FontFamily fontFamily = AppFonts.fontFamily;
                    FontWeight displayWeight = FontWeight.n_3;
                    FontWeight headlineWeight = FontWeight.q;
                    FontWeight headlineMediumWeight = FontWeight.o;
                    // Fifteen TextStyle values share AppFonts.fontFamily. The first three also
                    // pass two further sp values and a different trailing int from the other
                    // twelve, which set only size and weight.
                    typography2 = new Typography(
                            new TextStyle(0L, TextUnitKt.getSp(57), displayWeight, fontFamily, TextUnitKt.getSp(0.25),
                                    null, 0, TextUnitKt.getSp(64), 16645977),
                            new TextStyle(0L, TextUnitKt.getSp(45), displayWeight, fontFamily, TextUnitKt.getSp(0),
                                    null, 0, TextUnitKt.getSp(52), 16645977),
                            new TextStyle(0L, TextUnitKt.getSp(36), displayWeight, fontFamily, TextUnitKt.getSp(0),
                                    null, 0, TextUnitKt.getSp(44), 16645977),
                            new TextStyle(0L, TextUnitKt.getSp(24), headlineWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(18), headlineMediumWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(16), headlineWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(16), headlineMediumWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(16), displayWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(14), headlineWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(16), displayWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(14), headlineMediumWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(14), displayWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(12), headlineWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(12), displayWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177),
                            new TextStyle(0L, TextUnitKt.getSp(11), displayWeight, fontFamily, 0L, null, 0, 0L,
                                    16777177));
                    typographyDirty = dirty2 & ~0x1f80;
                }
                darkTheme = DarkThemeKt.b(startRestartGroup);
                // Keeps the typography slot only when typography was passed, and drops the
                // darkTheme slot.
                finalDirty = typographyDirty & ~0xe000;
                dynamicColor = false;
            }
            startRestartGroup.endDefaults();
            // Written on every run that is not skipped, after defaults are resolved, so it holds
            // the flag used to pick the scheme; skipped runs leave it as it was.
            ThemeState.darkTheme = darkTheme;
            // dynamic colours need Android 12 or newer
            boolean useDynamicColor = dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
            ColorResourceHelper colorHelper = ColorResourceHelper.INSTANCE;
            ColorScheme colorScheme;
            // Each of the four branches opens a replaceable group with its own key and closes it
            // with end(false) before MaterialTheme is called.
            if (useDynamicColor && darkTheme) {
                startRestartGroup.startReplaceableGroup(300103202);
                // The Context is read from LocalContext only inside the dynamic branches.
                Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.LocalContext);
                // On SDK 34 (UPSIDE_DOWN_CAKE) or later, each role comes from a named dark system
                // colour resource, and the inverse roles come from the light set. Older versions
                // build one dynamicTonalPalette from the context instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    long primary = colorHelper.getColor(context, android.R.color.system_primary_dark);
                    long onPrimary = colorHelper.getColor(context, android.R.color.system_on_primary_dark);
                    long primaryContainer = colorHelper.getColor(context, android.R.color.system_primary_container_dark);
                    long onPrimaryContainer = colorHelper.getColor(context, android.R.color.system_on_primary_container_dark);
                    long inversePrimary = colorHelper.getColor(context, android.R.color.system_primary_light);
                    long secondary = colorHelper.getColor(context, android.R.color.system_secondary_dark);
                    long onSecondary = colorHelper.getColor(context, android.R.color.system_on_secondary_dark);
                    long secondaryContainer = colorHelper.getColor(context, android.R.color.system_secondary_container_dark);
                    long onSecondaryContainer = colorHelper.getColor(context, android.R.color.system_on_secondary_container_dark);
                    long tertiary = colorHelper.getColor(context, android.R.color.system_tertiary_dark);
                    long onTertiary = colorHelper.getColor(context, android.R.color.system_on_tertiary_dark);
                    long tertiaryContainer = colorHelper.getColor(context, android.R.color.system_tertiary_container_dark);
                    long onTertiaryContainer = colorHelper.getColor(context, android.R.color.system_on_tertiary_container_dark);
                    long background = colorHelper.getColor(context, android.R.color.system_background_dark);
                    long onBackground = colorHelper.getColor(context, android.R.color.system_on_background_dark);
                    long surface = colorHelper.getColor(context, android.R.color.system_surface_dark);
                    long onSurface = colorHelper.getColor(context, android.R.color.system_on_surface_dark);
                    long surfaceVariant = colorHelper.getColor(context, android.R.color.system_surface_variant_dark);
                    long onSurfaceVariant = colorHelper.getColor(context, android.R.color.system_on_surface_variant_dark);
                    long inverseSurface = colorHelper.getColor(context, android.R.color.system_surface_light);
                    long inverseOnSurface = colorHelper.getColor(context, android.R.color.system_on_surface_light);
                    long outline = colorHelper.getColor(context, android.R.color.system_outline_dark);
                    long outlineVariant = colorHelper.getColor(context, android.R.color.system_outline_variant_dark);
                    long surfaceBright = colorHelper.getColor(context, android.R.color.system_surface_bright_dark);
                    long surfaceDim = colorHelper.getColor(context, android.R.color.system_surface_dim_dark);
                    long surfaceContainer = colorHelper.getColor(context, android.R.color.system_surface_container_dark);
                    long surfaceContainerHigh = colorHelper.getColor(context, android.R.color.system_surface_container_high_dark);
                    long surfaceContainerHighest = colorHelper.getColor(context, android.R.color.system_surface_container_highest_dark);
                    long surfaceContainerLow = colorHelper.getColor(context, android.R.color.system_surface_container_low_dark);
                    long surfaceContainerLowest = colorHelper.getColor(context, android.R.color.system_surface_container_lowest_dark);
                    // Arguments follow the order of the locals. The twentieth reads
                    // system_primary_dark again, the twenty-fifth is 0L, and the two trailing ints
                    // pass as they stand.
                    colorScheme = ColorSchemeKt.b(primary, onPrimary, primaryContainer, onPrimaryContainer,
                            inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary,
                            onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
                            onSurface, surfaceVariant, onSurfaceVariant,
                            colorHelper.getColor(context, android.R.color.system_primary_dark), inverseSurface,
                            inverseOnSurface, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                            surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
                            surfaceDim, 331350016, 0);
                } else {
                    TonalPalette palette = DynamicTonalPaletteKt.dynamicTonalPalette(context);
                    // Below SDK 34, all 32 colour arguments are fields of the one palette built
                    // for the context.
                    colorScheme = ColorSchemeKt.b(palette.x, palette.A, palette.z, palette.w, palette.y, palette.E,
                            palette.H, palette.G, palette.D, palette.L, palette.O, palette.N, palette.K, palette.s,
                            palette.g, palette.s, palette.g, palette.l, palette.i, palette.x, palette.g, palette.o,
                            palette.j, palette.l, palette.u, palette.m, palette.q, palette.p, palette.n, palette.r,
                            palette.t, palette.s, 62914560, 0);
                }
                startRestartGroup.end(false);
            } else if (useDynamicColor && !darkTheme) {
                startRestartGroup.startReplaceableGroup(300103311);
                Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.LocalContext);
                // Mirrors the dark branch, using the light resource set, taking inverse roles from
                // the dark set and calling ColorSchemeKt.e.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    long primary = colorHelper.getColor(context, android.R.color.system_primary_light);
                    long onPrimary = colorHelper.getColor(context, android.R.color.system_on_primary_light);
                    long primaryContainer = colorHelper.getColor(context, android.R.color.system_primary_container_light);
                    long onPrimaryContainer = colorHelper.getColor(context, android.R.color.system_on_primary_container_light);
                    long inversePrimary = colorHelper.getColor(context, android.R.color.system_primary_dark);
                    long secondary = colorHelper.getColor(context, android.R.color.system_secondary_light);
                    long onSecondary = colorHelper.getColor(context, android.R.color.system_on_secondary_light);
                    long secondaryContainer = colorHelper.getColor(context, android.R.color.system_secondary_container_light);
                    long onSecondaryContainer = colorHelper.getColor(context, android.R.color.system_on_secondary_container_light);
                    long tertiary = colorHelper.getColor(context, android.R.color.system_tertiary_light);
                    long onTertiary = colorHelper.getColor(context, android.R.color.system_on_tertiary_light);
                    long tertiaryContainer = colorHelper.getColor(context, android.R.color.system_tertiary_container_light);
                    long onTertiaryContainer = colorHelper.getColor(context, android.R.color.system_on_tertiary_container_light);
                    long background = colorHelper.getColor(context, android.R.color.system_background_light);
                    long onBackground = colorHelper.getColor(context, android.R.color.system_on_background_light);
                    long surface = colorHelper.getColor(context, android.R.color.system_surface_light);
                    long onSurface = colorHelper.getColor(context, android.R.color.system_on_surface_light);
                    long surfaceVariant = colorHelper.getColor(context, android.R.color.system_surface_variant_light);
                    long onSurfaceVariant = colorHelper.getColor(context, android.R.color.system_on_surface_variant_light);
                    long inverseSurface = colorHelper.getColor(context, android.R.color.system_surface_dark);
                    long inverseOnSurface = colorHelper.getColor(context, android.R.color.system_on_surface_dark);
                    long outline = colorHelper.getColor(context, android.R.color.system_outline_light);
                    long outlineVariant = colorHelper.getColor(context, android.R.color.system_outline_variant_light);
                    long surfaceBright = colorHelper.getColor(context, android.R.color.system_surface_bright_light);
                    long surfaceDim = colorHelper.getColor(context, android.R.color.system_surface_dim_light);
                    long surfaceContainer = colorHelper.getColor(context, android.R.color.system_surface_container_light);
                    long surfaceContainerHigh = colorHelper.getColor(context, android.R.color.system_surface_container_high_light);
                    long surfaceContainerHighest = colorHelper.getColor(context, android.R.color.system_surface_container_highest_light);
                    long surfaceContainerLow = colorHelper.getColor(context, android.R.color.system_surface_container_low_light);
                    long surfaceContainerLowest = colorHelper.getColor(context, android.R.color.system_surface_container_lowest_light);
                    colorScheme = ColorSchemeKt.e(primary, onPrimary, primaryContainer, onPrimaryContainer,
                            inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary,
                            onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
                            onSurface, surfaceVariant, onSurfaceVariant,
                            colorHelper.getColor(context, android.R.color.system_primary_light), inverseSurface,
                            inverseOnSurface, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                            surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
                            surfaceDim, 331350016, 0);
                } else {
                    TonalPalette palette = DynamicTonalPaletteKt.dynamicTonalPalette(context);
                    colorScheme = ColorSchemeKt.e(palette.y, palette.v, palette.w, palette.B, palette.x, palette.F,
                            palette.C, palette.D, palette.I, palette.M, palette.J, palette.K, palette.P, palette.b,
                            palette.r, palette.b, palette.r, palette.g, palette.l, palette.y, palette.o, palette.d,
                            palette.k, palette.i, palette.u, palette.b, palette.e, palette.f, palette.g, palette.c,
                            palette.a, palette.h, 62914560, 0);
                }
                startRestartGroup.end(false);
            } else if (darkTheme) {
                startRestartGroup.startReplaceableGroup(300103404);
                startRestartGroup.end(false);
                colorScheme = darkColors2;
            } else {
                startRestartGroup.startReplaceableGroup(300103436);
                startRestartGroup.end(false);
                colorScheme = lightColors2;
            }
            // finalDirty >> 3 & 0x3f0 moves shapes (0x380) to 0x70 and typography (0x1c00) to
            // 0x380, and finalDirty >> 9 & 0x1c00 moves content (0x380000) to 0x1c00. The
            // colorScheme slot 0xe stays 0.
            MaterialThemeKt.MaterialTheme(colorScheme, shapes2, typography2, content, startRestartGroup,
                    finalDirty >> 3 & 0x3f0 | finalDirty >> 9 & 0x1c00);
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // When a scope is returned, it gets an IconComposable holding the current scheme,
            // shape and typography values, both flags, content, and the original changed and
            // defaults.
            endRestartGroup.d = new IconComposable(lightColors2, darkColors2, shapes2, typography2, darkTheme,
                    dynamicColor, content, changed, defaults);
        }
    }

    /**
     * Reads the ColorScheme provided through ColorSchemeKt.LocalColorScheme at the caller's
     * position in the composition.
     */
    public static ColorScheme localColorScheme(Composer composer) {
        return (ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme);
    }

    public static final PermissionState rememberPermissionState(List list, kotlin.jvm.functions.Function0 onResult, Composer composer) {
        // Both replaceable groups opened here must stay balanced; the inner one only brackets the
        // remembered slot.
        composer.startReplaceableGroup(-185973510);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        // Composer.Companion.Empty marks an unwritten slot, so the state is built only on first
        // composition. Later calls keep that object even if list or onResult change.
        if (rememberedValue == Composer.Companion.Empty) {
            rememberedValue = new PermissionState(list, onResult);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        PermissionState permissionState = (PermissionState) rememberedValue;
        // rememberLauncherForActivityResult keeps one launcher per call site, and its result goes
        // to a DispatchLambda bound to the remembered state.
        ManagedActivityResultLauncher rememberLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                new ActivityResultContracts$RequestMultiplePermissions(), new DispatchLambda(permissionState, 2),
                composer, 8);
        EffectsKt.d(composer, list, new PermissionEffect(permissionState, list, context, null));
        // A new holder carrying the current launcher and list is stored on every call, replacing
        // the one already on the state.
        PermissionsHolder permissionsHolder = new PermissionsHolder(permissionState, rememberLauncher, list);
        permissionState.launcher = permissionsHolder;
        composer.endReplaceableGroup();
        return permissionState;
    }
}
