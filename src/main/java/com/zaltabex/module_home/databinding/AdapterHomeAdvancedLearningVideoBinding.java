/*
 * Wraps the adapter_home_advanced_learning_video layout in an object that holds its
 * ConstraintLayout root, two ImageViews and two TextViews as final fields. Both inflate overloads
 * pass the inflated root to bind. bind looks up each view by id in a fixed order. It either
 * returns an instance with every field filled in or throws, naming the first id it could not find,
 * so a returned binding never holds a null view.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and bind builds one
 * only after all four lookups have succeeded.
 */
@SuppressWarnings("ALL")
public final class AdapterHomeAdvancedLearningVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeAdapterAdvancedVideoImage;

  @NonNull
  public final ImageView ivHomeAdapterAdvancedVideoWatchBtn;

  @NonNull
  public final TextView tvHomeAdapterAdvancedVideoTitle;

  @NonNull
  public final TextView tvHomeAdapterAdvancedVideoWatch;

  private AdapterHomeAdvancedLearningVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeAdapterAdvancedVideoImage,
      @NonNull ImageView ivHomeAdapterAdvancedVideoWatchBtn,
      @NonNull TextView tvHomeAdapterAdvancedVideoTitle,
      @NonNull TextView tvHomeAdapterAdvancedVideoWatch) {
    this.rootView = rootView;
    this.ivHomeAdapterAdvancedVideoImage = ivHomeAdapterAdvancedVideoImage;
    this.ivHomeAdapterAdvancedVideoWatchBtn = ivHomeAdapterAdvancedVideoWatchBtn;
    this.tvHomeAdapterAdvancedVideoTitle = tvHomeAdapterAdvancedVideoTitle;
    this.tvHomeAdapterAdvancedVideoWatch = tvHomeAdapterAdvancedVideoWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeAdvancedLearningVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so
    // whoever attaches the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeAdvancedLearningVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, while
    // attaching is done separately below; attachToParent true therefore requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.adapter_home_advanced_learning_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeAdvancedLearningVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it, so reaching the
    // return means all four views were found.
    missingId: {
      id = R.id.iv_home_adapter_advanced_video_image;
      ImageView ivHomeAdapterAdvancedVideoImage = rootView.findViewById(id);
      if (ivHomeAdapterAdvancedVideoImage == null) {
        break missingId;
      }

      id = R.id.iv_home_adapter_advanced_video_watch_btn;
      ImageView ivHomeAdapterAdvancedVideoWatchBtn = rootView.findViewById(id);
      if (ivHomeAdapterAdvancedVideoWatchBtn == null) {
        break missingId;
      }

      id = R.id.tv_home_adapter_advanced_video_title;
      TextView tvHomeAdapterAdvancedVideoTitle = rootView.findViewById(id);
      if (tvHomeAdapterAdvancedVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_adapter_advanced_video_watch;
      TextView tvHomeAdapterAdvancedVideoWatch = rootView.findViewById(id);
      if (tvHomeAdapterAdvancedVideoWatch == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new AdapterHomeAdvancedLearningVideoBinding((ConstraintLayout) rootView,
          ivHomeAdapterAdvancedVideoImage, ivHomeAdapterAdvancedVideoWatchBtn,
          tvHomeAdapterAdvancedVideoTitle, tvHomeAdapterAdvancedVideoWatch);
    }
    // getResourceName returns the package:type/entry form, so a missing watch button gives a
    // message ending in id/iv_home_adapter_advanced_video_watch_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
