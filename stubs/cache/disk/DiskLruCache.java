package cache.disk;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

/**
 * Stand-in: the image loader's journaled LRU disk cache under the name and form the app's
 * {@code DiskCache} calls, handing on to Coil 3's own ({@code coil3.disk.DiskLruCache}),
 * which keeps the size limit and the journal. An entry holds two files: the metadata, then the
 * data.
 */
public final class DiskLruCache {
    private static final int APP_VERSION = 1;
    private static final int VALUE_COUNT = 2;

    private final coil3.disk.DiskLruCache cache;

    public DiskLruCache(long maxSize, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path directory) {
        cache = new coil3.disk.DiskLruCache(fileSystem, directory, dispatcher, maxSize, APP_VERSION, VALUE_COUNT);
    }

    public Editor edit(String key) {
        coil3.disk.DiskLruCache.Editor editor = cache.edit(key);
        return editor == null ? null : new Editor(editor);
    }

    public Snapshot get(String key) {
        coil3.disk.DiskLruCache.Snapshot snapshot = cache.get(key);
        return snapshot == null ? null : new Snapshot(snapshot);
    }

    /** The files of a readable entry, in their order. */
    public static final class Entry {
        private final List<Path> files;

        Entry(List<Path> files) {
            this.files = files;
        }

        public List<Path> getFiles() {
            return files;
        }
    }

    public static final class Snapshot {
        private final coil3.disk.DiskLruCache.Snapshot snapshot;
        private boolean closed;

        Snapshot(coil3.disk.DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        public boolean getClosed() {
            return closed;
        }

        public Entry getEntry() {
            return new Entry(snapshot.getEntry().getCleanFiles());
        }

        public void close() {
            closed = true;
            snapshot.close();
        }

        public Editor closeAndEdit() {
            closed = true;
            coil3.disk.DiskLruCache.Editor editor = snapshot.closeAndEdit();
            return editor == null ? null : new Editor(editor);
        }
    }

    public static final class Editor {
        private final coil3.disk.DiskLruCache.Editor editor;

        Editor(coil3.disk.DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public Snapshot commitAndGet() {
            coil3.disk.DiskLruCache.Snapshot snapshot = editor.commitAndGet();
            return snapshot == null ? null : new Snapshot(snapshot);
        }

        /** Ends the edit: kept when {@code success}, else dropped. */
        public void complete(boolean success) {
            if (success) {
                editor.commit();
            } else {
                editor.abort();
            }
        }
    }
}
