/*
 * Holds typed references to the views of the fragment_mine layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the layout and delegate to bind. bind finds the
 * banner container, the status bar view, the tool list and a text view, or throws naming the first
 * one it cannot find.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;
import com.teldalin.custom.utils.StatusBarHeightView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainBanner;

  @NonNull
  public final StatusBarHeightView nav;

  @NonNull
  public final RecyclerView rvMineTool;

  @NonNull
  public final TextView tv1;

  /**
   * Only bind calls this, so every field is set from a lookup that returned non-null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mainBanner,
      @NonNull StatusBarHeightView nav, @NonNull RecyclerView rvMineTool, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.mainBanner = mainBanner;
    this.nav = nav;
    this.rvMineTool = rvMineTool;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so that bind receives the inflated root; with attachToRoot
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id holding the failed lookup; if rv_mine_tool is missing, the first two
    // succeed and the error names rv_mine_tool.
    missingId: {
      id = R.id.mainBanner;
      FrameLayout mainBanner = rootView.findViewById(id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.nav;
      StatusBarHeightView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.rv_mine_tool;
      RecyclerView rvMineTool = rootView.findViewById(id);
      if (rvMineTool == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, mainBanner, nav, rvMineTool, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
