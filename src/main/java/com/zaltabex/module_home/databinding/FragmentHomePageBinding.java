/*
 * Wraps the views of the fragment_home_page layout in typed final fields so callers need no
 * lookups of their own. Either inflate overload builds the layout, can add it to a parent, and
 * passes the root to bind. bind looks up each required child by ID in a fixed order and hands them
 * all to the private constructor. A returned binding therefore holds every view non-null, with a
 * NestedScrollView as its root.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot with its NestedScrollView type rather than
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Flow flHomeHomeCadTool;

  @NonNull
  public final ImageView ivHomeHomeBanner;

  @NonNull
  public final ImageView ivHomeHomeCompileCad;

  @NonNull
  public final ImageView ivHomeHomeWatchCad;

  @NonNull
  public final LinearLayout llHomeHomeBanner;

  @NonNull
  public final RecyclerView rvHomeHomeBasisVideo;

  @NonNull
  public final RecyclerView rvHomeHomeRecommendVideo;

  @NonNull
  public final TextView tvHomeHomeDescBasis;

  @NonNull
  public final TextView tvHomeHomeDescRecommend;

  /**
   * Private, so a binding comes only from bind, after every view has been found.
   */
  private FragmentHomePageBinding(@NonNull NestedScrollView rootView,
      @NonNull Flow flHomeHomeCadTool, @NonNull ImageView ivHomeHomeBanner,
      @NonNull ImageView ivHomeHomeCompileCad, @NonNull ImageView ivHomeHomeWatchCad,
      @NonNull LinearLayout llHomeHomeBanner, @NonNull RecyclerView rvHomeHomeBasisVideo,
      @NonNull RecyclerView rvHomeHomeRecommendVideo, @NonNull TextView tvHomeHomeDescBasis,
      @NonNull TextView tvHomeHomeDescRecommend) {
    this.rootView = rootView;
    this.flHomeHomeCadTool = flHomeHomeCadTool;
    this.ivHomeHomeBanner = ivHomeHomeBanner;
    this.ivHomeHomeCompileCad = ivHomeHomeCompileCad;
    this.ivHomeHomeWatchCad = ivHomeHomeWatchCad;
    this.llHomeHomeBanner = llHomeHomeBanner;
    this.rvHomeHomeBasisVideo = rvHomeHomeBasisVideo;
    this.rvHomeHomeRecommendVideo = rvHomeHomeRecommendVideo;
    this.tvHomeHomeDescBasis = tvHomeHomeDescBasis;
    this.tvHomeHomeDescRecommend = tvHomeHomeDescRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the
    // parent, and bind would then search from the wrong view; the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break skips the return and falls to the error code with id still set to the lookup that
    // failed; for example, if iv_home_home_banner is absent, the first lookup succeeds, the second
    // returns null, and the message names iv_home_home_banner.
    missingId: {
      id = R.id.fl_home_home_cad_tool;
      Flow flHomeHomeCadTool = rootView.findViewById(id);
      if (flHomeHomeCadTool == null) {
        break missingId;
      }

      id = R.id.iv_home_home_banner;
      ImageView ivHomeHomeBanner = rootView.findViewById(id);
      if (ivHomeHomeBanner == null) {
        break missingId;
      }

      id = R.id.iv_home_home_compile_cad;
      ImageView ivHomeHomeCompileCad = rootView.findViewById(id);
      if (ivHomeHomeCompileCad == null) {
        break missingId;
      }

      id = R.id.iv_home_home_watch_cad;
      ImageView ivHomeHomeWatchCad = rootView.findViewById(id);
      if (ivHomeHomeWatchCad == null) {
        break missingId;
      }

      id = R.id.ll_home_home_banner;
      LinearLayout llHomeHomeBanner = rootView.findViewById(id);
      if (llHomeHomeBanner == null) {
        break missingId;
      }

      id = R.id.rv_home_home_basis_video;
      RecyclerView rvHomeHomeBasisVideo = rootView.findViewById(id);
      if (rvHomeHomeBasisVideo == null) {
        break missingId;
      }

      id = R.id.rv_home_home_recommend_video;
      RecyclerView rvHomeHomeRecommendVideo = rootView.findViewById(id);
      if (rvHomeHomeRecommendVideo == null) {
        break missingId;
      }

      id = R.id.tv_home_home_desc_basis;
      TextView tvHomeHomeDescBasis = rootView.findViewById(id);
      if (tvHomeHomeDescBasis == null) {
        break missingId;
      }

      id = R.id.tv_home_home_desc_recommend;
      TextView tvHomeHomeDescRecommend = rootView.findViewById(id);
      if (tvHomeHomeDescRecommend == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the layout
      // root is not a NestedScrollView.
      return new FragmentHomePageBinding((NestedScrollView) rootView, flHomeHomeCadTool,
          ivHomeHomeBanner, ivHomeHomeCompileCad, ivHomeHomeWatchCad, llHomeHomeBanner,
          rvHomeHomeBasisVideo, rvHomeHomeRecommendVideo, tvHomeHomeDescBasis,
          tvHomeHomeDescRecommend);
    }
    // getResourceName turns the int ID into its package:type/entry name, which is more readable in
    // the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
