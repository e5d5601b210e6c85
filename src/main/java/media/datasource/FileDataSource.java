/*
 * MediaDataSource over a seekable stream. It tracks the stream's current offset in position and
 * seeks only when a read asks for a different offset. A position of -1 marks the offset as unknown
 * after a failed read or an IOException, and getSize reports the total size as unknown.
 */
package media.datasource;

import android.media.MediaDataSource;

import java.io.IOException;

public final class FileDataSource extends MediaDataSource {
    public long position;

    public final ExifReader.SeekableInputStream input;

    public FileDataSource(ExifReader.SeekableInputStream stream) {
        this.input = stream;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            if (this.position != position) {
                // Refuses targets at or past the known end: at offset 100 with 50 bytes available,
                // a read at 150 or beyond returns -1 without seeking.
                if (this.position >= 0 && position >= this.position + this.input.stream.available()) {
                    return -1;
                }
                input.seek(position);
                this.position = position;
            }
            // The request is clamped to what the stream reports as available.
            if (size > input.stream.available()) {
                size = input.stream.available();
            }
            int bytesRead = input.read(buffer, offset, size);
            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException e) {
            // a failed read is reported as end of data below
        }
        this.position = -1;
        return -1;
    }

    @Override
    public long getSize() throws IOException {
        return -1;
    }

    @Override
    public void close() throws IOException {
    }
}
