/*
 * Empty marker interface that the success and failure callback listeners extend; it declares no
 * methods.
 */
package api.future;

public interface FutureListener {
}
