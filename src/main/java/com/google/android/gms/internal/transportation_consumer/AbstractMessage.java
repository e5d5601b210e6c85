/*
 * Base for message types that turns a message into a byte array, a ByteString or a stream by
 * asking the subclass for getSerializedSize and writeTo. The array and ByteString routes allocate
 * exactly the serialized size in memory and rethrow any IOException as a RuntimeException. The
 * stream route writes through a bounded encoder buffer and flushes it. A static helper appends an
 * iterable's elements to a list, rolling back and throwing on the first null. Subclasses must keep
 * getSerializedSize consistent with the bytes writeTo emits.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * MessageType and BuilderType are bound to each other, so each message type names its builder type
 * and the reverse.
 */
public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Message {

    /**
     * Appends iterable to list in one of three ways. A LazyStringList source copies its underlying
     * elements, and list must then also be a LazyStringList or the cast fails. An
     * UnmodifiableLazyStringList source goes straight to addAll without a null check. Any other
     * source is added element by element. On a null, the elements this call already added are
     * removed and a NullPointerException gives the null's position within iterable.
     */
    public static void addAllChecked(Iterable iterable, List list) {
        byte[] bArr = Internal.EMPTY_BYTE_ARRAY;
        // Throws NullPointerException for a null iterable before list is touched.
        iterable.getClass();
        if (iterable instanceof LazyStringList) {
            List elements = ((LazyStringList) iterable).getUnderlyingElements();
            LazyStringList lazyStringList = (LazyStringList) list;
            // The starting size marks where this call's additions begin; it is used both for the
            // reported index and for the rollback.
            int size = list.size();
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next == null) {
                    // The index counts from the first added element: a list of 3 that has gained 2
                    // more gives 5 - 3 = 2, so the message is "Element at index 2 is null."
                    int size2 = lazyStringList.size() - size;
                    // 26 is the fixed text length ("Element at index " is 17, " is null." is 9)
                    // plus the digit count of the index.
                    StringBuilder sb = new StringBuilder(String.valueOf(size2).length() + 26);
                    sb.append("Element at index ");
                    sb.append(size2);
                    sb.append(" is null.");
                    String sb2 = sb.toString();
                    // Removes from the end down to the starting size, so the list is as it was
                    // before the call.
                    for (int size3 = lazyStringList.size() - 1; size3 >= size; size3--) {
                        lazyStringList.remove(size3);
                    }
                    throw new NullPointerException(sb2);
                }
                // ByteString elements are added as bytes, and byte[] elements are copied in full
                // into a new ByteString. Anything else is cast to String, so other types fail with
                // ClassCastException.
                if (next instanceof ByteString) {
                    ByteString byteString = (ByteString) next;
                    lazyStringList.addByteString(byteString);
                } else {
                    if (!(next instanceof byte[])) {
                        lazyStringList.add((String) next);
                        continue;
                    }
                    byte[] bArr2 = (byte[]) next;
                    lazyStringList.addByteString(ByteString.copyFrom(bArr2, 0, bArr2.length));
                }
            }
            return;
        }
        if (!(iterable instanceof UnmodifiableLazyStringList)) {
            // For an ArrayList, capacity grows once to the final size instead of during the adds;
            // this reads iterable's size through a Collection cast.
            if (list instanceof ArrayList) {
                ArrayList arrayList = (ArrayList) list;
                int size4 = list.size();
                arrayList.ensureCapacity(((Collection) iterable).size() + size4);
            }
            int size5 = list.size();
            for (Object item : iterable) {
                if (item == null) {
                    int size6 = list.size() - size5;
                    StringBuilder sb3 = new StringBuilder(String.valueOf(size6).length() + 26);
                    sb3.append("Element at index ");
                    sb3.append(size6);
                    sb3.append(" is null.");
                    String sb4 = sb3.toString();
                    // Same rollback as the lazy-list route: entries from the starting size upward
                    // are removed before throwing.
                    for (int size7 = list.size() - 1; size7 >= size5; size7--) {
                        list.remove(size7);
                    }
                    throw new NullPointerException(sb4);
                }
                list.add(item);
            }
            return;
        }
        list.addAll((Collection) iterable);
    }

    protected int memoizedHashCode = 0;

    public int computeSerializedSize(Writer writer) {
        throw null;
    }

    /**
     * Allocates exactly getSerializedSize bytes, has writeTo fill them through a
     * CodedOutputStreamWriter, and calls checkNoSpaceLeft before returning the array.
     */
    @Override // com.google.android.gms.internal.transportation_consumer.Message
    public final byte[] toByteArray() {
        try {
            int serializedSize = getSerializedSize();
            byte[] bArr = new byte[serializedSize];
            CodedOutputStream output = new CodedOutputStreamWriter(bArr, 0, serializedSize);
            writeTo(output);
            output.checkNoSpaceLeft();
            return bArr;
        } catch (IOException e) {
            String name = getClass().getName();
            // 72 is the length of the fixed text around the class name: 12 for "Serializing " and
            // 60 for the rest.
            StringBuilder sb = new StringBuilder(name.length() + 72);
            sb.append("Serializing ");
            sb.append(name);
            sb.append(" to a byte array threw an IOException (should never happen).");
            throw new RuntimeException(sb.toString(), e);
        }
    }

    /**
     * The encoder buffer is the serialized size capped at 4096 bytes, so a 100-byte message gets a
     * 100-byte buffer and a 10000-byte message a 4096-byte one. The final flush pushes out bytes
     * still held in the encoder. IOException propagates, and outputStream is not closed here.
     */
    @Override // com.google.android.gms.internal.transportation_consumer.Message
    public final void writeToStream(OutputStream outputStream) throws IOException {
        int serializedSize = getSerializedSize();
        int defaultBufferSize = CodedOutputStream.DEFAULT_BUFFER_SIZE;
        if (serializedSize > 4096) {
            serializedSize = 4096;
        }
        OutputStreamEncoder encoder = new OutputStreamEncoder(outputStream, serializedSize);
        writeTo(encoder);
        encoder.flush();
    }

    /**
     * Uses the same exact-size in-memory write as toByteArray, then passes the writer and its
     * array to ByteStringBuilder.build to produce the result.
     */
    @Override // com.google.android.gms.internal.transportation_consumer.Message
    public final ByteString toByteString() {
        try {
            int serializedSize = getSerializedSize();
            ByteString byteString = ByteString.EMPTY;
            byte[] bArr = new byte[serializedSize];
            CodedOutputStreamWriter codedOutputStreamWriter = new CodedOutputStreamWriter(bArr, 0, serializedSize);
            writeTo(codedOutputStreamWriter);
            return ByteStringBuilder.build(codedOutputStreamWriter, bArr);
        } catch (IOException e) {
            String name = getClass().getName();
            // Also 72, because " to a ByteString" has the same length as " to a byte array".
            StringBuilder sb = new StringBuilder(name.length() + 72);
            sb.append("Serializing ");
            sb.append(name);
            sb.append(" to a ByteString threw an IOException (should never happen).");
            throw new RuntimeException(sb.toString(), e);
        }
    }
}
