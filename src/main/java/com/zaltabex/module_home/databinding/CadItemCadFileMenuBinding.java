/*
 * Binds the cad_item_cad_file_menu layout to an object holding its LinearLayout root and three
 * TextViews for delete, rename and share. The inflate overloads pass their inflated root to bind.
 * bind checks the three ids in order and returns a binding only when all three exist. Otherwise it
 * throws, naming the first missing id.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

@SuppressWarnings("ALL")
public final class CadItemCadFileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  private CadItemCadFileMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvRename, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadItemCadFileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadItemCadFileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent adds it below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cad_item_cad_file_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadItemCadFileMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each failed lookup jumps out of this block to the exception, so the return runs only when
    // all three views are present.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is raised.
      return new CadItemCadFileMenuBinding((LinearLayout) rootView, tvDelete, tvRename, tvShare);
    }
    // A menu layout lacking tv_share, for example, produces a message ending in id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
