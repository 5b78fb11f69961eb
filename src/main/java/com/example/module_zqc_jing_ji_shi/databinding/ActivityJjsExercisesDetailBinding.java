/*
 * Binds the activity_jjs_exercises_detail layout, whose root is a LinearLayout holding a banner
 * frame, an answers LinearLayout, several text views, an option RecyclerView, a back ImageButton
 * and a next Button. inflate hands the fresh root to bind, which checks each child by id in field
 * order and constructs the binding only when every lookup succeeds. The first absent id turns into
 * a NullPointerException carrying that id's resource name.
 */
package com.example.module_zqc_jing_ji_shi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_zqc_jing_ji_shi.R;

public final class ActivityJjsExercisesDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; main holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * A LinearLayout child, separate from the root LinearLayout held in rootView and main.
   */
  @NonNull
  public final LinearLayout jjsAnswersLayout;

  @NonNull
  public final TextView jjsCorrectOption;

  @NonNull
  public final TextView jjsExerciseAnalysisContent;

  @NonNull
  public final TextView jjsExerciseMainTitle;

  @NonNull
  public final TextView jjsExerciseNumber;

  @NonNull
  public final RecyclerView jjsExerciseOptionContentRecyclerView;

  @NonNull
  public final TextView jjsExerciseQuestion;

  @NonNull
  public final ImageButton jjsExerciseTopbarBackBtn;

  @NonNull
  public final Button jjsNextQuestionBtn;

  @NonNull
  public final LinearLayout main;

  /**
   * Bound under the plain id textView, which bind looks up last.
   */
  @NonNull
  public final TextView textView;

  private ActivityJjsExercisesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout jjsAnswersLayout,
      @NonNull TextView jjsCorrectOption, @NonNull TextView jjsExerciseAnalysisContent,
      @NonNull TextView jjsExerciseMainTitle, @NonNull TextView jjsExerciseNumber,
      @NonNull RecyclerView jjsExerciseOptionContentRecyclerView,
      @NonNull TextView jjsExerciseQuestion, @NonNull ImageButton jjsExerciseTopbarBackBtn,
      @NonNull Button jjsNextQuestionBtn, @NonNull LinearLayout main, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.jjsAnswersLayout = jjsAnswersLayout;
    this.jjsCorrectOption = jjsCorrectOption;
    this.jjsExerciseAnalysisContent = jjsExerciseAnalysisContent;
    this.jjsExerciseMainTitle = jjsExerciseMainTitle;
    this.jjsExerciseNumber = jjsExerciseNumber;
    this.jjsExerciseOptionContentRecyclerView = jjsExerciseOptionContentRecyclerView;
    this.jjsExerciseQuestion = jjsExerciseQuestion;
    this.jjsExerciseTopbarBackBtn = jjsExerciseTopbarBackBtn;
    this.jjsNextQuestionBtn = jjsNextQuestionBtn;
    this.main = main;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJjsExercisesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJjsExercisesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method returns the layout's own root; parent, if given,
    // still sets its layout params.
    View root = inflater.inflate(R.layout.activity_jjs_exercises_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJjsExercisesDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks here with id already set to the id just tried. If
    // jjs_next_question_btn is missing, lookups stop before main and textView and the error names
    // jjs_next_question_btn.
    missingId: {
      id = R.id.bannerContainer;
      // Returns null when no descendant of rootView carries the id; rootView's own id is not
      // matched.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.jjs_answers_layout;
      LinearLayout jjsAnswersLayout = ViewBindings.findChildViewById(rootView, id);
      if (jjsAnswersLayout == null) {
        break missingId;
      }

      id = R.id.jjs_correct_option;
      TextView jjsCorrectOption = ViewBindings.findChildViewById(rootView, id);
      if (jjsCorrectOption == null) {
        break missingId;
      }

      id = R.id.jjs_exercise_analysis_content;
      TextView jjsExerciseAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (jjsExerciseAnalysisContent == null) {
        break missingId;
      }

      id = R.id.jjs_exercise_main_title;
      TextView jjsExerciseMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (jjsExerciseMainTitle == null) {
        break missingId;
      }

      id = R.id.jjs_exercise_number;
      TextView jjsExerciseNumber = ViewBindings.findChildViewById(rootView, id);
      if (jjsExerciseNumber == null) {
        break missingId;
      }

      id = R.id.jjs_exercise_option_content_recycler_view;
      // A view with this id that is not a RecyclerView throws ClassCastException at the assignment
      // rather than the missing-id error.
      RecyclerView jjsExerciseOptionContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jjsExerciseOptionContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.jjs_exercise_question;
      TextView jjsExerciseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (jjsExerciseQuestion == null) {
        break missingId;
      }

      id = R.id.jjs_exercise_topbar_back_btn;
      ImageButton jjsExerciseTopbarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (jjsExerciseTopbarBackBtn == null) {
        break missingId;
      }

      id = R.id.jjs_next_question_btn;
      Button jjsNextQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (jjsNextQuestionBtn == null) {
        break missingId;
      }

      // Cast before the textView lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when textView is also missing.
      LinearLayout main = (LinearLayout) rootView;

      // id moves on from the earlier lookups, so a missing textView is reported as textView and
      // not as the button checked before it.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and main get the same reference.
      return new ActivityJjsExercisesDetailBinding((LinearLayout) rootView, bannerContainer,
          jjsAnswersLayout, jjsCorrectOption, jjsExerciseAnalysisContent, jjsExerciseMainTitle,
          jjsExerciseNumber, jjsExerciseOptionContentRecyclerView, jjsExerciseQuestion,
          jjsExerciseTopbarBackBtn, jjsNextQuestionBtn, main, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any break in the block, with the resource name of whichever id was last assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
