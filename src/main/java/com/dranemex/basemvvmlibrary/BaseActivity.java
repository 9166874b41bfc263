package com.dranemex.basemvvmlibrary;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity whose layout is bound to its view model: sets the layout of initContentView through
 * data binding, makes the view model named by the second type argument, gives it to the binding
 * under initVariableId, lets it follow the activity's lifecycle and carries out its start-activity
 * and finish requests. Then initData and initViewObservable run.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUiChangeCallbacks();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = (VM) new ViewModelProvider(this).get(viewModelClass(getClass()));
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    /** Carries out the view model's requests. */
    protected void registerUiChangeCallbacks() {
        BaseViewModel<?> vm = viewModel;
        vm.startActivityEvent.observe(this, intent -> startActivity(intent));
        vm.finishEvent.observe(this, finish -> finish());
    }

    /** @return the layout of the activity (a data binding layout) */
    public abstract int initContentView(Bundle savedInstanceState);

    /** @return the binding variable id the view model is set under */
    public abstract int initVariableId();

    /** Reads the activity's parameters, before the layout is set. */
    public void initParam() {
    }

    public void initData() {
    }

    /** Observes the view model's events. */
    public void initViewObservable() {
    }

    /** The view model class: the second type argument of the nearest generic superclass. */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> viewModelClass(Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class) {
                    return (Class<? extends BaseViewModel>) args[1];
                }
            }
        }
        return BaseViewModel.class;
    }
}
