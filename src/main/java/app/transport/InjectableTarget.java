/*
 * Memberless marker for parameters, methods and fields, kept only in class files by default.
 */
package app.transport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface InjectableTarget {
}
