package f6;

/** Stand-in for the short name of Firebase's event handler (the events framework's EventHandler). */
public interface b_2 {
    void a(a_2 event);
}
