package api.future;

/**
 * Holds the one listener of a request class. Dispatcher reads it when the reply arrives, so a
 * listener added later replaces the earlier one.
 */
public class Future<T extends FutureListener> {

    private volatile T listener;

    public void addListener(T listener) {
        this.listener = listener;
    }

    public T getListener() {
        return listener;
    }
}
