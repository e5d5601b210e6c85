package t6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Gson's SerializedName under its short name: the JSON name of a field, and the
 * other names it is read from. A Gson built by the app reads it through a field naming strategy.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface b_2 {
    String value();

    String[] alternate() default {};
}
