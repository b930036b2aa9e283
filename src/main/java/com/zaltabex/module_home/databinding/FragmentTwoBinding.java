/*
 * Binds the fragment_two layout: the inflate overloads build it, then bind collects a status bar
 * view, a RecyclerView and a TextView into final fields. bind checks them in declaration order and
 * stops at the first absent one with an exception carrying its resource name. The root is exposed
 * through getRoot as a ConstraintLayout.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;
import com.teldalin.custom.utils.StatusBarHeightView;

public final class FragmentTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusBarHeightView nav;

  @NonNull
  public final RecyclerView rvHomeTwoAdvancedLearningClassify;

  @NonNull
  public final TextView tvHomeTwoDescAdvancedLearning;

  /**
   * Private; a binding exists only after bind has found all three child views.
   */
  private FragmentTwoBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBarHeightView nav,
      @NonNull RecyclerView rvHomeTwoAdvancedLearningClassify,
      @NonNull TextView tvHomeTwoDescAdvancedLearning) {
    this.rootView = rootView;
    this.nav = nav;
    this.rvHomeTwoAdvancedLearningClassify = rvHomeTwoAdvancedLearningClassify;
    this.tvHomeTwoDescAdvancedLearning = tvHomeTwoDescAdvancedLearning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, which bind needs; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break jumps past the return with id still holding the failed lookup; for example, a
    // missing tv_home_two_desc_advanced_learning lets the first two lookups pass and then names
    // that ID.
    missingId: {
      id = R.id.nav;
      StatusBarHeightView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.rv_home_two_advanced_learning_classify;
      RecyclerView rvHomeTwoAdvancedLearningClassify = rootView.findViewById(id);
      if (rvHomeTwoAdvancedLearningClassify == null) {
        break missingId;
      }

      id = R.id.tv_home_two_desc_advanced_learning;
      TextView tvHomeTwoDescAdvancedLearning = rootView.findViewById(id);
      if (tvHomeTwoDescAdvancedLearning == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentTwoBinding((ConstraintLayout) rootView, nav,
          rvHomeTwoAdvancedLearningClassify, tvHomeTwoDescAdvancedLearning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
