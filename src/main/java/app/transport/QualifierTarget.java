/*
 * Memberless annotation usable on parameters, methods and fields, with default class retention.
 */
package app.transport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface QualifierTarget {
}
