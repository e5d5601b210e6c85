/*
 * Holds a byte array; setData casts its argument and fails for any non-byte[] value.
 */
package app.codec;

public final class ValueHolder<T> {
    public byte[] data;

    public final void setData(T data){
        this.data = (byte[]) data;
    }
}
