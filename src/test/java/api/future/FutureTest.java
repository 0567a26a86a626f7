/*
 * Checks both ways out of Future.getListener: a reader started 200 ms before addListener wakes
 * with that listener, and a future that is never filled returns null once its one-second wait
 * ends.
 */
package api.future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class FutureTest {

    @Test
    void replyBeforeTheListenerWaitsForItButNotForever() throws Exception {
        Future<PQScoreFutureListener> future = new Future<>();
        CompletableFuture<PQScoreFutureListener> read = CompletableFuture.supplyAsync(future::getListener);
        Thread.sleep(200);
        PQScoreFutureListener listener = new PQScoreFutureListener() {
            public void onSuccess(String msg) {
            }

            public void onFailure(int errorCode) {
            }
        };
        future.addListener(listener);
        // One second of waiting is well past the 200 ms sleep, and getListener would give up at
        // one second anyway.
        assertSame(listener, read.get(1, TimeUnit.SECONDS));
        assertNull(new Future<PQScoreFutureListener>().getListener());
    }
}
