/*
 * Injection entry point that the notes dialog base casts its component to.
 */
package app.notes;

import com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment;

public interface NotesDialogInjector {
    void injectNotesDialog(NotesDialogFragment fragment);
}
