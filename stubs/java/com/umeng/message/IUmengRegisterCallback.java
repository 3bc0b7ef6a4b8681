/* Stand-in for the Umeng push SDK class of this name (not served by any registry); members the app calls only. */
package com.umeng.message;

/**
 * Answer to {@link PushAgent#register(IUmengRegisterCallback)}.
 */
public interface IUmengRegisterCallback {

    /** Registration worked; deviceToken identifies this device for pushes. */
    void onSuccess(String deviceToken);

    /** Registration failed with an error code and a description. */
    void onFailure(String code, String desc);
}
