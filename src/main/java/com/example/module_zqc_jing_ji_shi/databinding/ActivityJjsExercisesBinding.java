/*
 * Binds the activity_jjs_exercises layout: a ConstraintLayout root holding a banner frame, a
 * TabLayout, a ViewPager2 and a back ImageButton. inflate always routes through bind, which
 * resolves each child by id in a fixed order. bind either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.module_zqc_jing_ji_shi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_zqc_jing_ji_shi.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityJjsExercisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TabLayout jjsExercisesTabLayout;

  @NonNull
  public final ViewPager2 jjsExercisesViewPager2;

  @NonNull
  public final ImageButton jjsFirstPageTopbarBackBtn;

  /**
   * Refers to the same ConstraintLayout as rootView; it is taken from the cast root, not from a
   * search.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityJjsExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull TabLayout jjsExercisesTabLayout,
      @NonNull ViewPager2 jjsExercisesViewPager2, @NonNull ImageButton jjsFirstPageTopbarBackBtn,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.jjsExercisesTabLayout = jjsExercisesTabLayout;
    this.jjsExercisesViewPager2 = jjsExercisesViewPager2;
    this.jjsFirstPageTopbarBackBtn = jjsFirstPageTopbarBackBtn;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJjsExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJjsExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflated root, not parent, is
    // handed to bind; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_jjs_exercises, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJjsExercisesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Leaving this block by break skips the return, and id then names the lookup that failed, e.g.
    // R.id.jjs_exercises_view_pager2 when the pager is absent.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.jjs_exercises_tab_layout;
      TabLayout jjsExercisesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (jjsExercisesTabLayout == null) {
        break missingId;
      }

      id = R.id.jjs_exercises_view_pager2;
      ViewPager2 jjsExercisesViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (jjsExercisesViewPager2 == null) {
        break missingId;
      }

      id = R.id.jjs_first_page_topbar_back_btn;
      ImageButton jjsFirstPageTopbarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (jjsFirstPageTopbarBackBtn == null) {
        break missingId;
      }

      // No lookup here: the root view is the main layout, and it must be a ConstraintLayout or the
      // cast throws.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityJjsExercisesBinding((ConstraintLayout) rootView, bannerContainer,
          jjsExercisesTabLayout, jjsExercisesViewPager2, jjsFirstPageTopbarBackBtn, main);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
