/*
 * Holds direct references to the views of the activity_jing_ji_shi_video_detail layout: a
 * ConstraintLayout root with a banner frame, two images, three text views, a nested scroll view,
 * two recycler views and a JzvdStd player. Both inflate overloads end in bind, which looks up each
 * required child by id and builds the instance only when all are found. A missing child stops
 * binding with a NullPointerException naming that id, so the layout and this class must keep the
 * same ids.
 */
package com.example.module_zqc_jing_ji_shi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.example.module_zqc_jing_ji_shi.R;

public final class ActivityJingJiShiVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView jjsCollectNum;

  @NonNull
  public final TextView jjsPlayNum;

  @NonNull
  public final TextView jjsPlayTitle;

  @NonNull
  public final NestedScrollView jjsVideoNestedScrollview;

  @NonNull
  public final RecyclerView jjsVideoSelectNumberRv;

  @NonNull
  public final RecyclerView jjsVideoSubSelectNumberRv;

  @NonNull
  public final JzvdStd jjsVideoView;

  /**
   * Same object as rootView: bind casts the root for both rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityJingJiShiVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull TextView jjsCollectNum, @NonNull TextView jjsPlayNum,
      @NonNull TextView jjsPlayTitle, @NonNull NestedScrollView jjsVideoNestedScrollview,
      @NonNull RecyclerView jjsVideoSelectNumberRv,
      @NonNull RecyclerView jjsVideoSubSelectNumberRv, @NonNull JzvdStd jjsVideoView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.jjsCollectNum = jjsCollectNum;
    this.jjsPlayNum = jjsPlayNum;
    this.jjsPlayTitle = jjsPlayTitle;
    this.jjsVideoNestedScrollview = jjsVideoNestedScrollview;
    this.jjsVideoSelectNumberRv = jjsVideoSelectNumberRv;
    this.jjsVideoSubSelectNumberRv = jjsVideoSubSelectNumberRv;
    this.jjsVideoView = jjsVideoView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingJiShiVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingJiShiVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params, with attachToRoot false, so the call returns
    // the inflated root rather than parent; adding the view is done by hand below.
    View root = inflater.inflate(R.layout.activity_jing_ji_shi_video_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so the flag needs
      // a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingJiShiVideoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed; for a
    // missing imageView2 the throw below reports a name of the form package:id/imageView2.
    missingId: {
      id = R.id.bannerContainer;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.jjs_collect_num;
      TextView jjsCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (jjsCollectNum == null) {
        break missingId;
      }

      id = R.id.jjs_play_num;
      TextView jjsPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (jjsPlayNum == null) {
        break missingId;
      }

      id = R.id.jjs_play_title;
      TextView jjsPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (jjsPlayTitle == null) {
        break missingId;
      }

      id = R.id.jjs_video_nested_scrollview;
      NestedScrollView jjsVideoNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (jjsVideoNestedScrollview == null) {
        break missingId;
      }

      id = R.id.jjs_video_select_number_rv;
      RecyclerView jjsVideoSelectNumberRv = ViewBindings.findChildViewById(rootView, id);
      if (jjsVideoSelectNumberRv == null) {
        break missingId;
      }

      id = R.id.jjs_video_sub_select_number_rv;
      RecyclerView jjsVideoSubSelectNumberRv = ViewBindings.findChildViewById(rootView, id);
      if (jjsVideoSubSelectNumberRv == null) {
        break missingId;
      }

      id = R.id.jjs_video_view;
      // A view that has this id but is not a JzvdStd fails with ClassCastException at this
      // assignment instead of reaching the missing-id throw.
      JzvdStd jjsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (jjsVideoView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityJingJiShiVideoDetailBinding((ConstraintLayout) rootView, bannerContainer,
          imageView, imageView2, jjsCollectNum, jjsPlayNum, jjsPlayTitle, jjsVideoNestedScrollview,
          jjsVideoSelectNumberRv, jjsVideoSubSelectNumberRv, jjsVideoView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, which is clearer than the
    // raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
