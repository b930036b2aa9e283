package com.zaltabex.libbasecoreui.viewmodel;

import androidx.viewbinding.ViewBinding;

/**
 * The fragment base for view models built on BaseViewModel2; same contract as BaseViewModelFragment.
 */
public abstract class BaseViewModelFragment2<VM extends BaseViewModel2, VB extends ViewBinding> extends BaseViewModelFragment<VM, VB> {
}
