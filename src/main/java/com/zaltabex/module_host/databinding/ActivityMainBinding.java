/*
 * View binding for the activity_main layout: it inflates a root or takes an existing one, looks up
 * six required child views by id and holds them in final fields. Both inflate overloads end in
 * bind, the single place that checks the views, so a missing view fails when the binding is
 * created rather than on first use.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltabex.module_host.R;
import com.teldalin.custom.utils.StatusBarHeightView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup mainRg;

  @NonNull
  public final StatusBarHeightView navMain;

  @NonNull
  public final RadioButton rbMainHome;

  @NonNull
  public final RadioButton rbMainMine;

  @NonNull
  public final RadioButton rbMainTwo;

  @NonNull
  public final ViewPager2 vpMainViewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup mainRg,
      @NonNull StatusBarHeightView navMain, @NonNull RadioButton rbMainHome,
      @NonNull RadioButton rbMainMine, @NonNull RadioButton rbMainTwo,
      @NonNull ViewPager2 vpMainViewPager) {
    this.rootView = rootView;
    this.mainRg = mainRg;
    this.navMain = navMain;
    this.rbMainHome = rbMainHome;
    this.rbMainMine = rbMainMine;
    this.rbMainTwo = rbMainTwo;
    this.vpMainViewPager = vpMainViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so calling with
    // attachToParent set to true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so after a break the id names the view that was
    // not found. For example, if nav_main is absent, the block exits with id equal to
    // R.id.nav_main.
    missingId: {
      id = R.id.main_rg;
      RadioGroup mainRg = rootView.findViewById(id);
      if (mainRg == null) {
        break missingId;
      }

      id = R.id.nav_main;
      StatusBarHeightView navMain = rootView.findViewById(id);
      if (navMain == null) {
        break missingId;
      }

      id = R.id.rb_main_home;
      RadioButton rbMainHome = rootView.findViewById(id);
      if (rbMainHome == null) {
        break missingId;
      }

      id = R.id.rb_main_mine;
      RadioButton rbMainMine = rootView.findViewById(id);
      if (rbMainMine == null) {
        break missingId;
      }

      id = R.id.rb_main_two;
      RadioButton rbMainTwo = rootView.findViewById(id);
      if (rbMainTwo == null) {
        break missingId;
      }

      id = R.id.vp_main_viewPager;
      ViewPager2 vpMainViewPager = rootView.findViewById(id);
      if (vpMainViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with a ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainRg, navMain, rbMainHome,
          rbMainMine, rbMainTwo, vpMainViewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
