/* Stand-in for the PictureSelector 2.x class of this name (not served by any registry); members the app calls only. */
package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Runtime-permission requests as an RxJava 2 stream. The stand-in device grants every permission:
 * request(...) emits true once and completes, synchronously on subscribe.
 */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just(true);
    }
}
