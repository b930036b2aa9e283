/*
 * Wraps the adapter_home_two_advanced_learning_classify layout, which has a ConstraintLayout root
 * and a single required ImageView. The inflate overloads inflate the layout and pass it to bind.
 * bind performs the one lookup and either returns the binding or throws, naming that id.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

@SuppressWarnings("ALL")
public final class AdapterHomeTwoAdvancedLearningClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeAdapterAdvancedClassifyImage;

  private AdapterHomeTwoAdvancedLearningClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeAdapterAdvancedClassifyImage) {
    this.rootView = rootView;
    this.ivHomeAdapterAdvancedClassifyImage = ivHomeAdapterAdvancedClassifyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container at inflate time.
   */
  @NonNull
  public static AdapterHomeTwoAdvancedLearningClassifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTwoAdvancedLearningClassifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent adds it afterwards and
    // requires the parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_home_two_advanced_learning_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTwoAdvancedLearningClassifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only one lookup, the throw below can only ever report
    // iv_home_adapter_advanced_classify_image.
    missingId: {
      id = R.id.iv_home_adapter_advanced_classify_image;
      ImageView ivHomeAdapterAdvancedClassifyImage = rootView.findViewById(id);
      if (ivHomeAdapterAdvancedClassifyImage == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new AdapterHomeTwoAdvancedLearningClassifyBinding((ConstraintLayout) rootView,
          ivHomeAdapterAdvancedClassifyImage);
    }
    // The message ends in id/iv_home_adapter_advanced_classify_image whenever that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
