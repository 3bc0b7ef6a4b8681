/*
 * Gives MVP activities a fixed setup order: the subclass builds a view proxy, then a presenter
 * bound to it, then any stored server URL is applied before the subclass's loadData runs. On
 * destroy the presenter is torn down and the view proxy unbound.
 */
package com.nornelix.medicalDoctor.base;

import android.os.Bundle;

import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.tools.T2Utils;

public abstract class BaseMvpActivity<P extends BasePresenter>  extends BaseActivity{


    protected P presennter;
    protected AbstractViewProxy viewProxy ;

    protected abstract AbstractViewProxy onCreateViewProxy();

    protected abstract <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewProxy = onCreateViewProxy();
        presennter = onCreatePresenter(viewProxy);
        // Applying the saved server URL before loadData means the first requests go to that
        // address.
        if (T2Utils.isNotEmpty(Preferences.getServerUrl())) {
            MyConstants.setServerUrl(Preferences.getServerUrl());
        }
        loadData();
    }

    protected abstract void loadData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called without null checks, so both onCreate hooks must have returned non-null objects.
        presennter.destory();
        viewProxy.unBind();
    }

}
