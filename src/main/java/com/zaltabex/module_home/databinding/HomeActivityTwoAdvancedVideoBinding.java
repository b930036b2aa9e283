/*
 * Gives typed access to the home_activity_two_advanced_video layout: an action bar and a
 * RecyclerView under a ConstraintLayout root. The inflate overloads build the layout and pass its
 * root to bind. bind looks up both views and fails with the name of the first missing one, so a
 * returned binding never holds a null view.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_home.R;

public final class HomeActivityTwoAdvancedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyActionBar mbHomeAdvancedVideoTitle;

  @NonNull
  public final RecyclerView rvHomeAdvancedLearningClassify;

  /**
   * Private; instances come only from bind once both lookups have succeeded.
   */
  private HomeActivityTwoAdvancedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar mbHomeAdvancedVideoTitle,
      @NonNull RecyclerView rvHomeAdvancedLearningClassify) {
    this.rootView = rootView;
    this.mbHomeAdvancedVideoTitle = mbHomeAdvancedVideoTitle;
    this.rvHomeAdvancedLearningClassify = rvHomeAdvancedLearningClassify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityTwoAdvancedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityTwoAdvancedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is bound; attaching happens
    // on the next lines.
    View root = inflater.inflate(R.layout.home_activity_two_advanced_video, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityTwoAdvancedVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If the action bar lookup returns null, the break leaves id at mb_home_advanced_video_title
    // and the list is never searched.
    missingId: {
      id = R.id.mb_home_advanced_video_title;
      MyActionBar mbHomeAdvancedVideoTitle = rootView.findViewById(id);
      if (mbHomeAdvancedVideoTitle == null) {
        break missingId;
      }

      id = R.id.rv_home_advanced_learning_classify;
      RecyclerView rvHomeAdvancedLearningClassify = rootView.findViewById(id);
      if (rvHomeAdvancedLearningClassify == null) {
        break missingId;
      }

      // Casts the root, throwing ClassCastException if it is not a ConstraintLayout.
      return new HomeActivityTwoAdvancedVideoBinding((ConstraintLayout) rootView,
          mbHomeAdvancedVideoTitle, rvHomeAdvancedLearningClassify);
    }
    // Converts the numeric ID to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
