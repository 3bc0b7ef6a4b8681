/* Stand-in for the android.arch.lifecycle class of this name (lifecycle viewmodel 1.1.1, not served by any registry); members the support library references only. */
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps view models by key for one owner (an activity or fragment).
 */
public class ViewModelStore {

    private final HashMap<String, ViewModel> mMap = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        // Putting the same instance again skips onCleared here, unlike the library.
        ViewModel old = mMap.put(key, viewModel);
        // A replaced view model is no longer reachable through the store, so it is cleared now.
        if (old != null && old != viewModel) {
            old.onCleared();
        }
    }

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    /**
     * Clears every view model held and empties the store.
     */
    public final void clear() {
        List<ViewModel> models = new ArrayList<>(mMap.values());
        mMap.clear();
        for (ViewModel model : models) {
            model.onCleared();
        }
    }
}
