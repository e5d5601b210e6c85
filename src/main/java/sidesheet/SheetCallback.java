/*
 * Listener contract with two parameterless notifications, onStateChanged and onDragEnd.
 */
package sidesheet;

public interface SheetCallback {

  void onStateChanged();

  void onDragEnd();
}
