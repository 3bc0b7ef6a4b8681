/*
 * Minimal view contract: a view can show a text message to the user.
 */
package com.nornelix.commonlib.mvp;

public interface IBaseView {

    public void showMessage(String message);
}
