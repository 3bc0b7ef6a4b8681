/* Stand-in for the android.arch.lifecycle class of this name (lifecycle livedata-core 1.1.1, not served by any registry); members the support library references only. */
package android.arch.lifecycle;

/**
 * Receives the values of a {@link LiveData} it observes.
 */
public interface Observer<T> {
    void onChanged(T t);
}
