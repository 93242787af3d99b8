/*
 * Callback contract that receives batches of long values, plus a separate completion signal.
 */
package unnamed;

public interface DataCallback {
    public abstract void onData(long[] values);

    public abstract void onComplete();
}
