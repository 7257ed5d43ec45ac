// Bridge: okio SocketAsyncTimeout: closes the socket when it times out.
package bytes;

import java.io.IOException;
import java.net.Socket;
import java.util.logging.Level;

import okio.AsyncTimeout;

public class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    /**
     * AsyncTimeout's watchdog thread calls this when an operation overruns; closing the socket
     * unblocks the stalled read or write by making it fail.
     */
    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (IOException e) {
            // Logged, not thrown: no caller is waiting on this thread.
            IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
