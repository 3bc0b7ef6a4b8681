/*
 * Base presenter that keeps its view and collects Rx subscriptions, so unsubscribe or destory can
 * cancel them together.
 */
package com.nornelix.commonlib.mvp;

import android.support.annotation.NonNull;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends IBaseView> {
	protected CompositeSubscription subscriptions;
	protected T mView;

	public BasePresenter(@NonNull T view) {
		this.mView = view;
	}

	public void addSubscription(@NonNull Subscription s) {
		// The container is created on the first add; until then, unsubscribe does nothing.
		if (this.subscriptions == null) {
			this.subscriptions = new CompositeSubscription();
		}
		this.subscriptions.add(s);
	}

	//断开所有订阅
	public void unsubscribe() {
		if (this.subscriptions != null) {
			this.subscriptions.unsubscribe();
		}
	}

	//销毁所有资源
	public void destory() {
		unsubscribe();
	}
}
