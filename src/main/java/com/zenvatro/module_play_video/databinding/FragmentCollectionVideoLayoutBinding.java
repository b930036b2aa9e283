/*
 * Binds fragment_collection_video_layout without any view lookup. The inflated root is taken as
 * the RecyclerView and stored both as the root and as rvVideoListView, so both refer to the same
 * object. Both inflate overloads end in bind.
 */
package com.zenvatro.module_play_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.module_play_video.R;

/**
 * Holds the views of fragment_collection_video_layout, whose root is the list itself.
 */
public final class FragmentCollectionVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvVideoListView;

  private FragmentCollectionVideoLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvVideoListView) {
    this.rootView = rootView;
    this.rvVideoListView = rvVideoListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root gets layout params from parent. It is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RecyclerView root; any other root type fails the cast.
   */
  @NonNull
  public static FragmentCollectionVideoLayoutBinding bind(@NonNull View rootView) {
    RecyclerView rvVideoListView = (RecyclerView) rootView;
    // Passing the one view twice keeps getRoot and rvVideoListView pointing at the same
    // RecyclerView.
    return new FragmentCollectionVideoLayoutBinding(rvVideoListView, rvVideoListView);
  }
}
