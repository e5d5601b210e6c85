/*
 * Accessibility command that, when performed, passes its stored state to behavior.w and always
 * reports the action as handled.
 */
package sidesheet;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ViewClickHandler implements AccessibilityViewCommand {
  public final int state;
  public final SideSheetBehavior behavior;

  public ViewClickHandler(SideSheetBehavior sideSheetBehavior, int state) {
    this.behavior = sideSheetBehavior;
    this.state = state;
  }

  @Override
  public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    behavior.w(state);
    return true;
  }
}
