/*
 * Drives an exposed-dropdown end icon on a text field whose edit text must be an
 * AutoCompleteTextView. Icon clicks, touches and accessibility events all lead to toggleDropdown,
 * which flips dropdownOpen and then shows or dismisses the popup. dropdownClicked and
 * lastTouchTime together suppress a second toggle that arrives within 300 ms of one already
 * handled. setUpAnimators must run before setEditText, onEditTextChanged, onAccessibilityEvent and
 * setOpen, because it alone assigns accessibilityManager and builds the fade animators.
 */
package textfield;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import animation.AnimationUtils;
import motion.MotionUtils;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.EndCompoundLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public final AccessibilityHelper accessibilityHelper;
    public AccessibilityManager accessibilityManager;
    public final DropdownClickListener clickListener;
    /**
     * Set by onAccessibilityEvent after it toggles the popup; toggleDropdown consumes it to ignore
     * one further toggle that arrives within 300 ms of lastTouchTime.
     */
    public boolean dropdownClicked;
    public boolean dropdownEditable;
    public boolean dropdownOpen;
    public final DropdownFocusListener focusListener;
    public final TimeInterpolator interpolator;
    public long lastTouchTime;
    public final int closeDuration;
    public final int openDuration;

    public DropdownMenuEndIconDelegate(EndCompoundLayout textInputLayout) {
        super(textInputLayout);
        this.clickListener = new DropdownClickListener(this);
        this.focusListener = new DropdownFocusListener(this);
        this.accessibilityHelper = new AccessibilityHelper(this);
        // Long.MAX_VALUE makes the first elapsed time computed in toggleDropdown negative, so that
        // time counts as stale and cannot swallow the first toggle.
        this.lastTouchTime = Long.MAX_VALUE;
        // Durations are resolved from the theme, falling back to 67 ms for opening and 50 ms for
        // closing when the attribute is not set.
        this.openDuration = MotionUtils.resolveThemeDuration(textInputLayout.getContext(), 2130903926, 67);
        this.closeDuration = MotionUtils.resolveThemeDuration(textInputLayout.getContext(), 2130903926, 50);
        this.interpolator = MotionUtils.resolveThemeInterpolator(textInputLayout.getContext(), 2130903935, AnimationUtils.LINEAR_INTERPOLATOR);
    }

    @Override
    public final void onEditTextChanged() {
        // Under touch exploration, an editable field that does not have focus has its popup
        // dismissed; the update runnable is then posted to the view's queue, so it runs later on
        // the UI thread instead of inside this callback.
        if (this.accessibilityManager.isTouchExplorationEnabled() && MultipartUtils.isInputTypeSet(this.autoCompleteTextView) && !this.editText.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        this.autoCompleteTextView.post(new DropdownUpdateRunnable(this, 0));
    }

    @Override
    public final int getContentDescriptionResId() {
        return 2131951891;
    }

    @Override
    public final int getIconDrawableResId() {
        return 2131165676;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override
    public final AccessibilityHelper getAccessibilityHelper() {
        return this.accessibilityHelper;
    }

    @Override
    public final boolean isIconEnabledFor(int i) {
        // Returns true for every value except 0.
        return i != 0;
    }

    @Override
    public final boolean isDropdownEditable() {
        return this.dropdownEditable;
    }

    @Override
    public final boolean isDropdownOpen() {
        return this.dropdownOpen;
    }

    @Override
    public final void setEditText(EditText editText) {
        if (!(editText instanceof AutoCompleteTextView)) {
            // Any other EditText fails with a RuntimeException before any listener is attached.
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        this.autoCompleteTextView = autoCompleteTextView;
        // Both listeners set here are removed again by onUninstall.
        autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
        this.autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
        this.autoCompleteTextView.setThreshold(0);
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setErrorIconDrawable(null);
        // A non-editable field (input type 0) under touch exploration is hidden from accessibility.
        if (!MultipartUtils.isInputTypeSet(editText) && this.accessibilityManager.isTouchExplorationEnabled()) {
            this.editText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void initAccessibilityNodeInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // A non-editable field is reported to accessibility services with the Spinner class name.
        if (!MultipartUtils.isInputTypeSet(this.autoCompleteTextView)) {
            accessibilityNodeInfoCompat.setClassName(Spinner.class.getName());
        }
        // From API 26 the platform node's showing-hint flag is read; older versions read compat
        // boolean property 4. When a hint is showing, the hint text is cleared from the node.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? accessibilityNodeInfoCompat.mInfo.isShowingHintText() : accessibilityNodeInfoCompat.getBooleanProperty(4)) {
            accessibilityNodeInfoCompat.setHintText(null);
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Only non-editable fields react, and only while accessibility is enabled.
        if (this.accessibilityManager.isEnabled() && !MultipartUtils.isInputTypeSet(this.autoCompleteTextView)) {
            // Focus events (8) and accessibility-focus events (32768) toggle only when
            // dropdownOpen says open but no popup is showing; in that case the toggle closes the
            // stale open state. Click events (1) always toggle.
            boolean z = (accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8) && this.dropdownOpen && !this.autoCompleteTextView.isPopupShowing();
            if (accessibilityEvent.getEventType() == 1 || z) {
                toggleDropdown();
                // Recording the click and its time makes toggleDropdown drop a toggle from the
                // icon's click listener that follows within 300 ms, so one activation toggles only
                // once.
                this.dropdownClicked = true;
                this.lastTouchTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void setUpAnimators() {
        // Both animators share the interpolator and use a FadeUpdateListener, but each has its own
        // duration; only the fade-out gets FadeOutListener.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.interpolator;
        ofFloat.setInterpolator(timeInterpolator);
        ofFloat.setDuration(this.openDuration);
        ofFloat.addUpdateListener(new FadeUpdateListener(this));
        this.fadeInAnimator = ofFloat;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat2.setInterpolator(timeInterpolator);
        ofFloat2.setDuration(this.closeDuration);
        ofFloat2.addUpdateListener(new FadeUpdateListener(this));
        this.fadeOutAnimator = ofFloat2;
        ofFloat2.addListener(new FadeOutListener(this));
        // accessibilityManager is assigned only here, so every method that reads it depends on
        // this method having run first.
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onUninstall() {
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteTextView;
        // The field is null when setEditText never ran, and then there is nothing to detach.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setOpen(boolean z) {
        // A call that passes the current state does nothing. A change cancels the fade-in and
        // starts the fade-out.
        if (this.dropdownOpen != z) {
            this.dropdownOpen = z;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // Example: lastTouchTime 1000 and now 1150 give 150, so a pending dropdownClicked swallows
        // this toggle; at now 1400 the gap is 400, and the flag is cleared first.
        long currentTimeMillis = System.currentTimeMillis() - this.lastTouchTime;
        // a click only counts as handled if it came within 300 ms of the last touch
        boolean z = currentTimeMillis < 0 || currentTimeMillis > 300;
        if (z) {
            this.dropdownClicked = false;
        }
        if (this.dropdownClicked) {
            this.dropdownClicked = false;
            return;
        }
        setOpen(!this.dropdownOpen);
        // Opening requests focus before showing the popup; closing only dismisses it.
        if (this.dropdownOpen) {
            this.autoCompleteTextView.requestFocus();
            this.autoCompleteTextView.showDropDown();
            return;
        }
        this.autoCompleteTextView.dismissDropDown();
    }
}
