/*
 * Checks the event dispatcher's two delivery modes and the socket client's lost-connection
 * handling. The first test posts to the shared default dispatcher and polls with waitFor, since
 * background delivery finishes on another thread. The second drives the connection checks by hand
 * after stopping the client's executor, so no scheduled run interferes.
 */
package com.lorretec;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;

public class EventAndConnectionTest {
    /**
     * Polls every 20 ms until the condition holds or about five seconds pass; it returns quietly
     * on timeout, leaving the next assert to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    @Test
    public void backgroundPostsArriveInOrderOnOneWorkerThatStopsWhenIdle() throws Exception {
        EventDispatcher bus = EventDispatcher.getDefault();
        List<Integer> types = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        List<Object> direct = new ArrayList<>();
        // The two subscribers differ only in the last flag; the asserts below show the true one
        // runs in order on a single other thread, and the false one runs inside post itself.
        bus.register(RefreshEvent.class, event -> {
            types.add(((RefreshEvent) event).type);
            threads.add(Thread.currentThread());
        }, true);
        bus.register(String.class, direct::add, false);
        for (int i = 0; i < 5; i++) bus.post(new RefreshEvent(i));
        bus.post("now");
        assertEquals(List.of("now"), direct);
        waitFor(() -> types.size() == 5);
        assertEquals(List.of(0, 1, 2, 3, 4), types);
        assertEquals(1, new HashSet<>(threads).size());
        assertNotSame(Thread.currentThread(), threads.get(0));
        // Once idle, the background poster's executor stops; posting event 26 afterwards must
        // start it again and still deliver.
        waitFor(() -> !bus.backgroundPoster.executorRunning);
        assertFalse(bus.backgroundPoster.executorRunning);
        bus.post(new RefreshEvent(26));
        waitFor(() -> types.size() == 6);
        assertEquals(Integer.valueOf(26), types.get(5));
    }

    @Test
    public void lostConnectionsCloseAndOpenOnesArePinged() {
        SocketClient client = new SocketClient();
        // restartTimer schedules the check about 60 seconds out, with a one-second tolerance;
        // shutting the executor down keeps the task from firing on its own.
        client.restartTimer();
        assertEquals(60, client.timerTask.getDelay(TimeUnit.SECONDS), 1);
        client.executor.shutdownNow();

        SocketConnectionImpl connection = client.connection;
        // While the connection is not OPEN the task queues nothing; once OPEN it queues a ping,
        // and checkConnection with the unchanged lastPongTime queues that same ping instance
        // again.
        new ConnectionLostTask(client).run();
        assertTrue(connection.outgoing.isEmpty());
        connection.readyState = ConnectionState.OPEN;
        new ConnectionLostTask(client).run();
        ConnectionLostChecker.checkConnection(client, connection, connection.lastPongTime);
        assertEquals(2, connection.outgoing.size());
        assertTrue(connection.outgoing.get(0) instanceof PingMessage);
        assertSame(connection.outgoing.get(0), connection.outgoing.get(1));
        // Passing a time that no longer matches lastPongTime closes the connection with close code
        // 1006.
        ConnectionLostChecker.checkConnection(client, connection, connection.lastPongTime + 1);
        assertEquals(ConnectionState.CLOSED, connection.readyState);
        assertEquals(1006, connection.closeCode);
    }
}
