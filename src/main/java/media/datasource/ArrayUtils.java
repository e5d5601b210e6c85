/*
 * Small helpers. One widens an int or long array to long[]. The others are thin wrappers over
 * MediaMetadataRetriever.setDataSource and over the android.system.Os descriptor calls lseek,
 * close and dup, which report failure as ErrnoException.
 */
package media.datasource;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class ArrayUtils {
    
    /**
     * An int[] is copied element by element into a new long[], so {3, -1} becomes {3L, -1L}. A
     * long[] is returned as the same instance, and any other input, including null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] size = (int[]) serializable;
            long[] longs = new long[size.length];
            for (int i = 0; i < size.length; i++) {
                longs[i] = size[i];
            }
            return longs;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    public static final class RetrieverCompat {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }

    public static final class FileDescriptorOs {
        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }

        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor dup(FileDescriptor oldFd) throws ErrnoException {
            return Os.dup(oldFd);
        }
    }
}
