package callbacks;

/** Stand-in for the remote logging SDK's value producer: makes one value on call. */
public interface Producer {
    Object call();
}
