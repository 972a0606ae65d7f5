package com.elvatia.basemvvmandroid.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elvatia.basemvvmandroid.base.activity.BaseActivity;
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseViewModel;
import com.elvatia.basemvvmandroid.base.util.Logger;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base for fragments that each own one view model. Subclasses supply getLayoutId and
 * createViewModel.
 */
public abstract class BaseFragment<TBaseViewModel extends BaseViewModel>
        extends com.trello.rxlifecycle3.components.support.RxFragment
{

    private View rootView;
    private boolean  visiblePending=false;

    protected BaseActivity activity;

    protected TBaseViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the superclass step and before createViewModel, so injected fields
        // are set when the view model is built.
        injectDependencies();
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        setHasOptionsMenu(false);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the view is returned, so ButterKnife fields are ready in
        // initViews and initListeners.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        // Visibility is reported only after initViews and initListeners have run, so handlers see
        // a set-up view.
        if(visiblePending){
            onFragmentVisibleChanged(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is kept. Any other host leaves activity null.
        if (context instanceof BaseActivity)
        {
            activity = (BaseActivity) context;
            // onReady is called on every attach to a BaseActivity.
            activity.onReady();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseResources runs after the superclass step.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the inflated root so the fragment stops holding that view.
        rootView = null;
    }

    @Override
    public void onDetach() {
        // After this, activity is null and setLoading can no longer be used.
        activity=null;
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void onFragmentVisibleChanged(boolean visible) {
        Logger.logDebug("onFragmentVisibleChanged is called, visible = %b", visible);
    }

    /**
     * Returns null before attach, after the host is cleared, or when the host is not a
     * BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Requires a BaseActivity host; otherwise activity is null and this throws
     * NullPointerException.
     */
    public void setLoading(boolean value) {
        activity.setProgressDialogVisible(value);
    }

    /**
     * Do not access this type, for dagger2 use only to inject
     */
    private void injectDependencies() {
        AndroidSupportInjection.inject(this);
    }

    /**
     * Override this method to init views and interact with them
     */
    protected void initViews() {
        // implemented in child classes
    }

    /**
     * Override this method to listen any user actions e.g.: click
     */
    protected void initListeners() {
        // implemented in child classes
    }

    /**
     * Override this method to release resources e.g.: handler.removeCallbacksAndMessages(null)
     * Suggestion: Don't do complex job here.
     */
    protected void releaseResources() {
        // implemented in child classes
    }

    /**
     * Declare layout id of Fragment
     *
     * @return layout resource id
     */
    protected abstract int getLayoutId();
    protected abstract TBaseViewModel createViewModel();



}
