package logs;

import handlers.LogHandler;
import remotelog.RemoteLogClient;

/** Stand-in for the remote logging SDK's logger as BookingConfigProvider builds it. */
public final class RemoteLogger extends RemoteLogClient {
    public RemoteLogger(LogHandler handler) {
        super(handler);
    }
}
