/*
 * Groups unrelated helpers behind one OffsetMapping class. AddressSearchBar draws composable
 * content inside a box whose background takes either a light or a dark color, depending on the
 * static ThemeMode flag. If no scope is returned it registers no restart; otherwise it registers
 * one that replays the call with the resolved arguments. The class also holds a fine-level log
 * line for task-queue events, a nanosecond duration formatter that rounds to µs, ms or s, a setter
 * that injects a fragment's factory field, and a pair of step mappings that shift positions 3 to 6
 * by one.
 */
package app.addresssearch;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScope;
import runtime.SkippableUpdater;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

import java.util.Arrays;

import androidx.compose.ui.graphics.Shape;
import graphics.Shapes;

import components.AddressSearchBarRestart;

import keyhash.CompositeKeyHashes;

import lambdas.ComposableLambda;

import com.google.android.gms.tasks.Task;
import concurrent.TaskQueue;
import concurrent.TaskRunner;

import app.injection.ViewModelFactory;

import layoutmodifiers.LayoutMaterializer;

import updater.Updater;

import kotlin.jvm.internal.Intrinsics;
import colors.ColorLocals;
import androidx.compose.material.Colors;
import layout.BoxLayouts;
import androidx.compose.ui.layout.MeasurePolicy;
import materialize.Materializer;
import text.StringConcat;
import textinput.OffsetMapping;
import theme.ThemeMode;

public final class AddressSearchUtils implements OffsetMapping {

	public static final void AddressSearchBar(Modifier modifier, Shape shape, long color, long darkColor,
			ComposableLambda content, Composer composer, int changed, int defaults) {
		androidx.compose.runtime.a_2 restartComposer = composer.q(-1543565419);
		// dirty holds one 3-bit slot per parameter: modifier in 0xe, shape 0x70, color 0x380,
		// darkColor 0x1c00, content 0xe000. Each slot that changed leaves empty gets its higher
		// flag (4, 32, 256, 2048, 16384) or lower flag (2, 16, 128, 1024, 8192).
		int dirty;
		if ((changed & 0xe) == 0) {
			dirty = (restartComposer.J(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int shapeDefaulted = defaults & 2;
		Shape resolvedShape;
		if (shapeDefaulted != 0) {
			// A defaulted shape gets 0x30 without consulting the composer.
			dirty |= 0x30;
			resolvedShape = shape;
		} else if ((changed & 0x70) == 0) {
			resolvedShape = shape;
			dirty |= restartComposer.J(shape) ? 32 : 16;
		} else {
			resolvedShape = shape;
		}
		if ((changed & 0x380) == 0) {
			int colorFlag;
			// A defaulted color always takes the lower flag, 128.
			if ((defaults & 4) == 0 && restartComposer.k(color)) {
				colorFlag = 256;
			} else {
				colorFlag = 128;
			}
			dirty |= colorFlag;
		}
		if ((changed & 0x1c00) == 0) {
			int darkColorFlag;
			if ((defaults & 8) == 0 && restartComposer.k(darkColor)) {
				darkColorFlag = 2048;
			} else {
				darkColorFlag = 1024;
			}
			dirty |= darkColorFlag;
		}
		if ((0xe000 & changed) == 0) {
			dirty |= restartComposer.m(content) ? 16384 : 8192;
		}
		// The body is skipped when the masked slots hold exactly the lower flags, 2 + 16 + 128 +
		// 1024 + 8192 = 9362, and t() passes; otherwise the box is built.
		if ((0xb6db & dirty) == 9362 && restartComposer.t()) {
			restartComposer.w();
		} else {
			restartComposer.p0();
			// With bit 1 of changed set and b0() false, defaults are not recomputed and only the
			// color slots are cleared.
			if ((changed & 1) != 0 && !restartComposer.b0()) {
				restartComposer.w();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				if ((defaults & 8) != 0) {
					dirty &= ~0x1c00;
				}
			} else {
				if (shapeDefaulted != 0) {
					resolvedShape = Shapes.rectangle;
				}
				if ((defaults & 4) != 0) {
					// Defaults come from the Colors in ColorLocals.localColors; the slot is
					// cleared because the caller's value was replaced.
					color = ((Colors) restartComposer.e(ColorLocals.localColors)).background;
					dirty &= ~0x380;
				}
				if ((defaults & 8) != 0) {
					darkColor = ((Colors) restartComposer.e(ColorLocals.localColors)).darkBackground;
					dirty &= ~0x1c00;
				}
			}
			restartComposer.V();
			// ThemeMode.isDark is read at this call, so the choice follows whatever the flag holds
			// now.
			Modifier background = androidx.compose.foundation.a_2.b(modifier, ThemeMode.isDark ? darkColor : color, resolvedShape);
			restartComposer.f(733328855);
			MeasurePolicy measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignment.a_2.a, false, restartComposer, 0);
			restartComposer.f(-1323940314);
			int keyHash = restartComposer.P;
			CompositionLocalMap localMap = restartComposer.P();
			LayoutNode.Factory factory = ComposeUiNode.Companion.factory;
			ComposableLambda materialized = LayoutMaterializer.materializerOf(background);
			restartComposer.s();
			if (restartComposer.O) {
				restartComposer.g(factory);
			} else {
				restartComposer.A();
			}
			Updater.set(restartComposer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy);
			Updater.set(restartComposer, localMap, ComposeUiNode.Companion.setLocalMap);
			ComposeUiNode.Companion.KeyHashSetter keyHashSetter = ComposeUiNode.Companion.setKeyHash;
			if (restartComposer.O || !Intrinsics.areEqual(restartComposer.h(), keyHash)) {
				CompositeKeyHashes.update(keyHash, restartComposer, keyHash, keyHashSetter);
			}
			Materializer.materialize(0, materialized, new SkippableUpdater<>(restartComposer), restartComposer, 2058660585);
			// Shifting by 12 moves content's slot into the first slot for its own call: 16384
			// becomes 4, 8192 becomes 2.
			content.invoke(restartComposer, dirty >> 12 & 0xe);
			restartComposer.U(false);
			restartComposer.U(true);
			restartComposer.U(false);
			restartComposer.U(false);
		}
		RecomposeScope scope = restartComposer.W();
		if (scope != null) {
			// The restart captures resolvedShape and the possibly defaulted colors, with the
			// original changed and defaults bits.
			scope.updateScope = new AddressSearchBarRestart(modifier, resolvedShape, color, darkColor, content, changed, defaults);
		}
	}

	public static final void log(Task task, TaskQueue queue, String message) {
		// The message is left-aligned in 22 columns so task names line up, e.g. queue Q, message
		// "run" gives "Q run" plus 19 spaces, then ": " and the task name.
		TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.name);
	}

	/**
	 * t is in nanoseconds. Each branch rounds half away from zero: positive values add half a unit
	 * before dividing, negative ones subtract it, because integer division truncates toward zero.
	 */
	public static final String formatDuration(long t) {
		String text;
		if(t<=-999500000L) {
			StringBuilder builder = new StringBuilder();
			text = StringConcat.appendAndBuild((t-500000000)/1000000000, " s ", builder);
		}
		else if(t<=-999500L) {
			StringBuilder builder = new StringBuilder();
			text = StringConcat.appendAndBuild((t-500000)/1000000, " ms", builder);
		}
		else if(t<=0L) {
			StringBuilder builder = new StringBuilder();
			text = StringConcat.appendAndBuild((t-500)/1000, " \u00b5s", builder);
		}
		else if(t<999500L) {
			StringBuilder builder = new StringBuilder();
			text = StringConcat.appendAndBuild((t+500)/1000, " \u00b5s", builder);
		}
		else if(t<999500000L) {
			StringBuilder builder = new StringBuilder();
			text = StringConcat.appendAndBuild((t+500000)/1000000, " ms", builder);
		}
		else {
			StringBuilder builder = new StringBuilder();
			// " s " has a trailing space so each unit is three characters wide.
			text = StringConcat.appendAndBuild((t+500000000)/1000000000, " s ", builder);
		}

		// Right-aligned in at least six characters, e.g. 1500000 rounds to 2 ms and is padded to "
		// 2 ms".
		return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
	}

	public static void setFavouriteActionsFactory(SearchHistoryEditPrebookingPickupAddressFragment fragment, ViewModelFactory factory) {
		// Assigns the field directly, replacing any earlier factory, with no null check.
		fragment.favouriteActionsViewModelFactory = factory;
	}

	@Override
	public int toPreviousStep(int step) {
		if(step<=3) {
			return step;
		}
		if(step<=6) {
			return step-1;
		}
		return 6;
	}

	@Override
	public int toNextStep(int step) {
		if(step<=2) {
			return step;
		}
		if(step<=5) {
			return step+1;
		}
		return 7;
	}
}
