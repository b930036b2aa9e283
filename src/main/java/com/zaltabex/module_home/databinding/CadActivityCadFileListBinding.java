/*
 * Binds the cad_activity_cad_file_list layout to an object with its ConstraintLayout root plus
 * back and refresh ImageViews, a RecyclerView, a TextView and a top View. Both inflate overloads
 * hand the inflated root to bind. bind checks the five ids in declaration order and builds the
 * binding only when all are present. Otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

@SuppressWarnings("ALL")
public final class CadActivityCadFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rvCadFiles;

  @NonNull
  public final TextView textView3;

  /**
   * viewTop is typed as a plain View, so any widget with id view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private CadActivityCadFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView rvCadFiles, @NonNull TextView textView3, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.rvCadFiles = rvCadFiles;
    this.textView3 = textView3;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadActivityCadFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached anywhere, and no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadActivityCadFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cad_activity_cad_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadActivityCadFileListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The resource ids mix naming styles, with ivRefresh and textView3 in camelCase and iv_back
      // in snake_case, so layout ids must match these exact names.
      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rv_cad_files;
      // If a view with this id exists but is not a RecyclerView, the assignment raises
      // ClassCastException rather than the missing-view error.
      RecyclerView rvCadFiles = rootView.findViewById(id);
      if (rvCadFiles == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CadActivityCadFileListBinding((ConstraintLayout) rootView, ivBack, ivRefresh,
          rvCadFiles, textView3, viewTop);
    }
    // If, say, rv_cad_files is absent, the message ends in id/rv_cad_files, and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
