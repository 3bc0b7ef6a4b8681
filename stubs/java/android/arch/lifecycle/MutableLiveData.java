/* Stand-in for the android.arch.lifecycle class of this name (lifecycle livedata-core 1.1.1, not served by any registry); members the support library references only. */
package android.arch.lifecycle;

/**
 * A {@link LiveData} whose value anyone may set.
 */
public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
