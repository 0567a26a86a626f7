/*
 * Hands a request's listener from the thread that sets it to the thread that reads it when the
 * reply arrives, using this object's monitor, so a reader blocks until addListener's notifyAll or
 * its deadline.
 */
package api.future;

/**
 * Holds the one listener of a request class. Dispatcher reads it when the reply arrives, so a
 * listener added later replaces the earlier one. Callers add their listener right after deal, so
 * a reply that finds none yet waits up to a second for it.
 */
public class Future<T extends FutureListener> {

    private T listener;

    public synchronized void addListener(T listener) {
        this.listener = listener;
        notifyAll();
    }

    public synchronized T getListener() {
        long end = System.currentTimeMillis() + 1000;
        long left;
        // The deadline is fixed once, so each wait gets only the time left: woken at 300 ms, it
        // waits at most 700 more.
        while (listener == null && (left = end - System.currentTimeMillis()) > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return listener;
    }
}
