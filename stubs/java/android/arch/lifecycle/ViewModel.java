/* Stand-in for the android.arch.lifecycle class of this name (lifecycle viewmodel 1.1.1, not served by any registry); members the support library references only. */
package android.arch.lifecycle;

/**
 * Holds data for a screen across configuration changes; kept in a {@link ViewModelStore}, which
 * calls {@link #onCleared()} when the owner goes away for good.
 */
public abstract class ViewModel {

    /**
     * Called once when the store that holds this view model is cleared.
     */
    protected void onCleared() {
    }
}
