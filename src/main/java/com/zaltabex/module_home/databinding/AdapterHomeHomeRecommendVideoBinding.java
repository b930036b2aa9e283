/*
 * Binds the adapter_home_home_recommend_video layout to an object exposing its ConstraintLayout
 * root, a cover ImageView, a watch-button ImageView, a title TextView and a watch TextView. Both
 * inflate methods delegate to bind. bind resolves the four ids one after another and stops at the
 * first that is not found, reporting it through a NullPointerException. As a result, callers
 * either get every view or no binding at all.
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
 * Apart from the resource ids, this class has the same shape as the advanced learning video
 * binding, so a layout change to one does not carry over to the other.
 */
@SuppressWarnings("ALL")
public final class AdapterHomeHomeRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeAdapterRecommendVideoImage;

  @NonNull
  public final ImageView ivHomeAdapterRecommendVideoWatchBtn;

  @NonNull
  public final TextView tvHomeAdapterRecommendVideoTitle;

  @NonNull
  public final TextView tvHomeAdapterRecommendVideoWatch;

  private AdapterHomeHomeRecommendVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeAdapterRecommendVideoImage,
      @NonNull ImageView ivHomeAdapterRecommendVideoWatchBtn,
      @NonNull TextView tvHomeAdapterRecommendVideoTitle,
      @NonNull TextView tvHomeAdapterRecommendVideoWatch) {
    this.rootView = rootView;
    this.ivHomeAdapterRecommendVideoImage = ivHomeAdapterRecommendVideoImage;
    this.ivHomeAdapterRecommendVideoWatchBtn = ivHomeAdapterRecommendVideoWatchBtn;
    this.tvHomeAdapterRecommendVideoTitle = tvHomeAdapterRecommendVideoTitle;
    this.tvHomeAdapterRecommendVideoWatch = tvHomeAdapterRecommendVideoWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHomeRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHomeRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so the
    // parent must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.adapter_home_home_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHomeRecommendVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The labelled block acts as a single exit: breaking out skips the return and falls through to
    // the error path.
    missingId: {
      id = R.id.iv_home_adapter_recommend_video_image;
      ImageView ivHomeAdapterRecommendVideoImage = rootView.findViewById(id);
      if (ivHomeAdapterRecommendVideoImage == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so this button may sit at any
      // depth in the layout.
      id = R.id.iv_home_adapter_recommend_video_watch_btn;
      ImageView ivHomeAdapterRecommendVideoWatchBtn = rootView.findViewById(id);
      if (ivHomeAdapterRecommendVideoWatchBtn == null) {
        break missingId;
      }

      id = R.id.tv_home_adapter_recommend_video_title;
      TextView tvHomeAdapterRecommendVideoTitle = rootView.findViewById(id);
      if (tvHomeAdapterRecommendVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_adapter_recommend_video_watch;
      TextView tvHomeAdapterRecommendVideoWatch = rootView.findViewById(id);
      if (tvHomeAdapterRecommendVideoWatch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new AdapterHomeHomeRecommendVideoBinding((ConstraintLayout) rootView,
          ivHomeAdapterRecommendVideoImage, ivHomeAdapterRecommendVideoWatchBtn,
          tvHomeAdapterRecommendVideoTitle, tvHomeAdapterRecommendVideoWatch);
    }
    // If the title lookup is the first to fail, the message ends in
    // id/tv_home_adapter_recommend_video_title, even when the later watch text is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
