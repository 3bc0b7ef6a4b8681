/* Stand-in for the android.arch.lifecycle class of this name (lifecycle viewmodel 1.1.1, not served by any registry); members the support library references only. */
package android.arch.lifecycle;

/**
 * Something that owns a {@link ViewModelStore} (FragmentActivity, Fragment).
 */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
