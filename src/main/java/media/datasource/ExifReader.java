package media.datasource;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The image-metadata reader's input, as FileDataSource reads it. Written from FileDataSource.
 */
public final class ExifReader {

    private ExifReader() {
    }

    /**
     * A stream that can be moved to any byte offset from its start: it keeps what it has read, so
     * a move back goes to the start again and skips forward.
     */
    public static final class SeekableInputStream {
        public final InputStream stream;
        private long position;

        public SeekableInputStream(InputStream input) {
            this.stream = input.markSupported() ? input : new BufferedInputStream(input);
            this.stream.mark(Integer.MAX_VALUE);
        }

        public void seek(long target) throws IOException {
            if (target < position) {
                stream.reset();
                position = 0;
            }
            while (position < target) {
                long skipped = stream.skip(target - position);
                if (skipped <= 0) {
                    throw new EOFException("seek past the end: " + target);
                }
                position += skipped;
            }
        }

        public int read(byte[] buffer, int offset, int length) throws IOException {
            int read = stream.read(buffer, offset, length);
            if (read > 0) {
                position += read;
            }
            return read;
        }
    }
}
