/*
 * Gives MVP fragments the same pattern: onCreate asks the subclass for a view proxy and then a
 * presenter bound to it. On destroy the presenter is unsubscribed and the view proxy unbound, with
 * each step skipped when its object is null.
 */
package com.nornelix.medicalDoctor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;
    protected AbstractViewProxy viewProxy;
    protected abstract AbstractViewProxy onCreateViewProxy();

    protected abstract <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view proxy is stored so that it can be unbound when the fragment is destroyed.
        viewProxy = onCreateViewProxy();
        presenter = onCreatePresenter(viewProxy);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks let a subclass return null from either creation hook without failing here.
        if (presenter!=null){
            presenter.unsubscribe();
        }

        if (viewProxy != null){
            viewProxy.unBind();
        }
    }
}
