/*
 * Inflates the adapter_home_home_basis_video layout, or binds an already inflated one, into an
 * object with a LinearLayout root, one ImageView and two TextViews. Every path ends in bind. bind
 * checks the image, then the title, then the watch text and returns only when all three exist.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * The fields are assigned once in the private constructor, and bind calls that constructor only
 * after confirming each view is non-null.
 */
@SuppressWarnings("ALL")
public final class AdapterHomeHomeBasisVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeAdapterBasisVideoImage;

  @NonNull
  public final TextView tvHomeAdapterBasisVideoTitle;

  @NonNull
  public final TextView tvHomeAdapterBasisVideoWatch;

  private AdapterHomeHomeBasisVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeAdapterBasisVideoImage,
      @NonNull TextView tvHomeAdapterBasisVideoTitle,
      @NonNull TextView tvHomeAdapterBasisVideoWatch) {
    this.rootView = rootView;
    this.ivHomeAdapterBasisVideoImage = ivHomeAdapterBasisVideoImage;
    this.tvHomeAdapterBasisVideoTitle = tvHomeAdapterBasisVideoTitle;
    this.tvHomeAdapterBasisVideoWatch = tvHomeAdapterBasisVideoWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHomeBasisVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaving out the parent means the root gets no layout params from a container at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHomeBasisVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false and applied by hand, so a true flag
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.adapter_home_home_basis_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHomeBasisVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Because the checks run in order, if both the title and the watch text are absent, only the
    // title's id is reported.
    missingId: {
      id = R.id.iv_home_adapter_basis_video_image;
      ImageView ivHomeAdapterBasisVideoImage = rootView.findViewById(id);
      if (ivHomeAdapterBasisVideoImage == null) {
        break missingId;
      }

      id = R.id.tv_home_adapter_basis_video_title;
      TextView tvHomeAdapterBasisVideoTitle = rootView.findViewById(id);
      if (tvHomeAdapterBasisVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_adapter_basis_video_watch;
      TextView tvHomeAdapterBasisVideoWatch = rootView.findViewById(id);
      if (tvHomeAdapterBasisVideoWatch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is raised.
      return new AdapterHomeHomeBasisVideoBinding((LinearLayout) rootView,
          ivHomeAdapterBasisVideoImage, tvHomeAdapterBasisVideoTitle, tvHomeAdapterBasisVideoWatch);
    }
    // For example, a layout without tv_home_adapter_basis_video_watch produces a message ending in
    // id/tv_home_adapter_basis_video_watch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
