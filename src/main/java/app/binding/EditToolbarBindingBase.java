/*
 * Abstract base that holds the image, edit text, title and toolbar views a subclass passes in as
 * final fields, and tells BaseBinding there are seven local fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditToolbarBindingBase extends bindingsupport.BaseBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final EditText editText;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final Toolbar toolbar;

  public EditToolbarBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ImageView imageView,
      EditText editText, TextView titleView, Toolbar toolbar) {
    // The count 7 matches the seven field bits, 0x1 to 0x40, that EditToolbarBinding tests in
    // executeBindings.
    super(bindingComponent, root, 7);
    this.imageView = imageView;
    this.editText = editText;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
}
