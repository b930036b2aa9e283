package com.zaltabex.libbasecoreui.viewmodel;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_update.AppStoreUpdate;

/**
 * Activity base: builds the view model (kept in the activity's ViewModelStore, so it is cleared when
 * the activity finishes) and the view binding, shows the binding's root, injects
 * ARouter extras into @Autowired fields, then hands over to initView().
 */
@SuppressWarnings("unchecked")
public abstract class BaseViewModelActivity2<VM extends BaseViewModel2, VB extends ViewBinding> extends AppCompatActivity {
    protected VM model;
    protected VB binding;
    private ProgressDialog loadingDialog;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (VM) new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) createViewModel();
            }
        }).get(ViewModel.class);
        binding = createViewBinding();
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        initView();
    }

    /**
     * Asks the app store whether a newer version exists; the store shows its own update prompt.
     */
    protected void checkAppUpdate() {
        AppStoreUpdate.checkUpdate(this);
    }

    protected void showLoadingDialog(String message) {
        hideLoadingDialog();
        loadingDialog = ProgressDialog.show(this, null, message, true, false);
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
