/*
 * Gives callers a proxy of a view interface that forwards each call to a view held only by a weak
 * reference, so the proxy does not keep the view alive. After unBind, or once the view has been
 * collected, calls do nothing and return null.
 */
package com.nornelix.commonlib.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AbstractViewProxy implements InvocationHandler {
	private WeakReference mView;

	public AbstractViewProxy(IBaseView view) {
		bind(view);
	}

	@SuppressWarnings("unchecked")
	public <T extends IBaseView> T proxy(Class<T> proxyClass) {
		if (proxyClass == null) {
			throw new NullPointerException("Proxy class is NULL");
		}

		// The proxy implements only proxyClass and routes every method call to invoke below.
		return (T) Proxy.newProxyInstance(proxyClass.getClassLoader(), new Class<?>[]{proxyClass}, this);
	}

	public void bind(Object view) {
		if (view == null) return;

		// Clears any earlier reference, so at most one view is bound at a time.
		unBind();

		mView = new WeakReference(view);
	}

	public void unBind() {
		if (mView != null) {
			mView.clear();
			mView = null;
		}
	}

	public boolean isBind() {
		return mView != null && mView.get() != null;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

		if (mView == null) {
			return null;
		}

		final Object view = mView.get();

		if (view == null) {
			return null;
		}

		try {
			// Exceptions thrown by the view are printed rather than rethrown, and the call then
			// returns null.
			return method.invoke(view, args);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
}
