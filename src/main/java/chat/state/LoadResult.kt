/*
 * Covariant result: Idle fits every T through Nothing, and Success wraps one non-null value.
 */
package chat.state

public sealed class LoadResult<out T : Any> {
    public object Idle : LoadResult<Nothing>()
    public class Success<T : Any>(public val value: T) : LoadResult<T>()
}
