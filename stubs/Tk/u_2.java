package Tk;

/** Stand-in for kotlin.Lazy under the short name the files type a lazy value by. */
public interface u_2<T> extends kotlin.Lazy<T> {
}
