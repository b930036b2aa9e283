/*
 * Splits fragment setup in two. onCreateView obtains the model through a ViewModelProvider whose
 * factory defers to createViewModel, then builds and returns the binding. Once the view exists,
 * onViewCreated calls initView and then initData, so data loading can rely on the views already
 * being set up.
 */
package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: builds the view model (kept in the fragment's ViewModelStore) and the view binding when the view is created, returns the
 * binding's root, then calls initView(view) and initData().
 */
@SuppressWarnings("unchecked")
public abstract class BaseViewModelFragment<VM extends ViewModel, VB extends ViewBinding> extends Fragment {
    protected VM model;
    protected VB binding;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView(View containerView);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The factory runs only when the fragment's store holds no model under the ViewModel.class
        // key. After a configuration change the kept model is returned and createViewModel is
        // skipped.
        model = (VM) new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) createViewModel();
            }
        }).get(ViewModel.class);
        // No inflater or container is passed here, so the subclass does its own inflating.
        binding = createViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }
}
