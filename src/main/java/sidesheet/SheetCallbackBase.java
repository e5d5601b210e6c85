/*
 * Abstract base that leaves both SheetCallback methods for subclasses to implement.
 */
package sidesheet;

public abstract class SheetCallbackBase implements SheetCallback {
}
