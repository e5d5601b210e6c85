package transport;

/**
 * Stand-in for the event-transport runtime's transport context (the library is not served): the
 * key the scheduler's event store is queried by; the chat SDK reads none of its members.
 */
public class TransportContext {
}
