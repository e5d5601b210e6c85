// Stand-in for kotlinx.serialization's object serializer under its short name
// (support.SealedSerializer): hands on to the served ObjectSerializer.
package support;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

public final class SealedSerializer<T> {
    public final ObjectSerializer<T> serializer;

    public SealedSerializer(String serialName, T objectInstance, Annotation[] classAnnotations) {
        this.serializer = new ObjectSerializer<>(serialName, objectInstance, classAnnotations);
    }
}
