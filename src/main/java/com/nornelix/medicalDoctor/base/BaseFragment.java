package com.nornelix.medicalDoctor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: onCreateView inflates getLayoutId(), binds the ButterKnife
 * fields to it and calls initview(); loadData() follows once the view is created.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The application, for the stored user id and token.
     */
    protected BaseApplication apps;

    /**
     * The context the fragment is attached to; null before onAttach.
     */
    protected Context mContext;

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    /**
     * Sets up the views; they are bound when this runs.
     */
    public abstract void initview();

    /**
     * Loads the fragment's data; called after initview and on refreshes.
     */
    public abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // When the application context is not a BaseApplication, the shared instance is used, so
        // apps is set either way once attached.
        if (context.getApplicationContext() instanceof BaseApplication) {
            apps = (BaseApplication) context.getApplicationContext();
        } else {
            apps = BaseApplication.getInstance();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initview so the ButterKnife fields are already set when initview
        // runs.
        mUnbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData runs each time a view is created, so it also runs when the fragment comes back
        // from the back stack with a new view.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the references to the destroyed view; clearing mUnbinder keeps a second
        // onDestroyView from unbinding twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Hides the soft keyboard if it is showing.
     */
    public void hintKbTwo() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // The focused view may already be detached, leaving no window token to hide the keyboard
        // from.
        if (imm != null && focus != null && focus.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
