/*
 * Runnable that picks a file store from the owner's current mode and looks up a stored file. It
 * hands either a FileResult or a ChallengeHost to the callback, then tells the optional completion
 * listener whether a result was found. The lookup and submission run under the owner's lock.
 */
package io.filetask;

import Tk.ChannelException;
import kotlin.Unit;

import U3.FormController;

import app.callback.BooleanListener;

import java.io.File;

public final class FileLoadTask implements Runnable {
    public final FileLoader owner;
    public final FormController callback;
    public final BooleanListener completion;
    public final boolean flag;

    public FileLoadTask(FileLoader owner, FormController callback, BooleanListener completion, boolean flag) {
        this.owner = owner;
        this.callback = callback;
        this.completion = completion;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Mode ordinal 0 uses defaultStore, 1 means no store, and 2 uses alternateStore; any other
        // ordinal throws ChannelException.
        int i = this.owner.settings.getMode().ordinal();

        f4.FileStore format;
        if (i == 0) {
            format = this.owner.defaultStore;
        } else if (i == 1) {
            format = null;
        } else if (i == 2) {
            format = this.owner.alternateStore;
        } else {
            throw new ChannelException();
        }

        File file = null;

        if (format == null) {
            // With no store, the callback still receives a ChallengeHost and the listener receives
            // false.
            this.callback.submit(new ChallengeHost());
            if (this.completion != null) {
                this.completion.onChanged(false);
            }
        } else {
            synchronized (this.owner.lock) {
                File storedFile = format.findFile(this.flag);
                if (storedFile != null) {
                    // The companion is resolved only when a stored file exists; otherwise file
                    // stays null.
                    file = format.resolveCompanion(storedFile);
                }
                Object dataResult;
                if (storedFile == null) {
                    dataResult = new ChallengeHost();
                } else {
                    dataResult = new FileResult(storedFile, file, this.owner.config, this.owner.encoding, this.owner.options, this.owner.metadata);
                }
                this.callback.submit(dataResult);
                if (this.completion != null) {
                    // True only when a FileResult was submitted.
                    this.completion.onChanged(!(dataResult instanceof ChallengeHost));
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
