/*
 * SERVER is created when StandIn is first initialized, which the first call or until triggers, so
 * StandInServer is started on Constants.PORT before any request goes out. call turns the client's
 * callback API into a blocking result by installing a dynamic proxy listener. until polls a
 * condition for tests whose callbacks cannot go through call.
 */
package server;

import api.future.Future;
import api.future.FutureListener;

import common.Constants;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Starts one stand-in server for the whole test run, on the host and port that the client reads,
 * and waits for what the client hears.
 */
public class StandIn {

    public static final StandInServer SERVER = start();

    private static StandInServer start() {
        StandInServer server = new StandInServer();
        try {
            server.start(Constants.PORT);
        } catch (InterruptedException e) {
            // A failed start fails the class initialization, so every test that uses StandIn
            // errors.
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Sets a listener on the future, runs the request and returns the callback that the listener
     * heard: its name first, then its arguments.
     */
    public static List<Object> call(Future future, Class<? extends FutureListener> type, Runnable request) throws Exception {
        CompletableFuture<List<Object>> heard = new CompletableFuture<>();
        // The proxy answers any listener method, onSuccess or onFailure alike, by recording its
        // name and arguments; the first callback wins, since complete ignores later ones.
        future.addListener((FutureListener) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            List<Object> callback = new ArrayList<>(List.of(method.getName()));
            // args is null for a method without parameters, which leaves the name alone in the
            // list.
            callback.addAll(args == null ? List.of() : Arrays.asList(args));
            heard.complete(callback);
            return null;
        }));
        request.run();
        // Waits at most five seconds and then throws TimeoutException.
        return heard.get(5, TimeUnit.SECONDS);
    }

    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
