/*
 * binding is set in onCreateView and viewModel only in onViewCreated, so initParam, which runs
 * from onCreate, must use neither; initData and initViewObservable run only after the view model
 * is bound and its request observers are registered.
 */
package com.dranemex.basemvvmlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment whose layout is bound to its view model, as {@link BaseActivity}: inflates the layout
 * of initContentView, makes the view model named by the second type argument, binds it under
 * initVariableId, then runs initData and initViewObservable. lazyLoad runs when the page is shown
 * (resumed), stopLoad when it is left (paused); onTabSelected when the home tabs select it.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the provider to this fragment keeps one view model per fragment across
        // configuration changes, separate from the host activity's.
        viewModel = (VM) new ViewModelProvider(this).get(BaseActivity.viewModelClass(getClass()));
        binding.setVariable(initVariableId(), viewModel);
        // The view's lifecycle owner lets LiveData bound in the layout update the views and stop
        // when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Registered on the fragment's own lifecycle, which is already CREATED here, so the view
        // model receives ON_CREATE right away and later its resume, pause and destroy events.
        getLifecycle().addObserver(viewModel);
        registerUiChangeCallbacks();
        initData();
        initViewObservable();
    }

    /** Carries out the view model's requests while the view exists. */
    protected void registerUiChangeCallbacks() {
        BaseViewModel<?> vm = viewModel;
        // Observing with the view's lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not collect duplicate handlers.
        vm.startActivityEvent.observe(getViewLifecycleOwner(), intent -> startActivity(intent));
        vm.finishEvent.observe(getViewLifecycleOwner(), finish -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Finishes the whole host activity, not only this fragment; skipped when the
                // fragment is already detached.
                activity.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so lazyLoad must tolerate repeated calls.
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLoad();
    }

    /** @return the layout of the fragment (a data binding layout) */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** @return the binding variable id the view model is set under */
    public abstract int initVariableId();

    /** Reads the fragment's arguments, before the view is made. */
    public void initParam() {
    }

    public void initData() {
    }

    /** Observes the view model's events. */
    public void initViewObservable() {
    }

    /** The page is shown. */
    public void lazyLoad() {
    }

    /** The page is left. */
    public void stopLoad() {
    }

    /** The home tabs selected this page. */
    public void onTabSelected() {
    }
}
