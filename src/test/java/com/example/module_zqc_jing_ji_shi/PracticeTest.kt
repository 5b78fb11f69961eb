/*
 * Drives the practice screen from tab 2's cached questions and checks paging, answer judging and
 * what reaches the wrong-question table. Each test writes the three questions as JSON into tab 2's
 * cache file and saves the order [2,0,1] under tab_2, then opens the screen at a chosen button
 * index. The assertions show the screen maps that index through the order, so button 0 shows the
 * third question. Options are tapped through the option RecyclerView, and rows are read back from
 * Room for the tab name.
 */
package com.example.module_zqc_jing_ji_shi

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiExercisesDetailActivity
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse.Option
import com.example.module_zqc_jing_ji_shi.room.ZqcJingJiShiDatabase
import com.example.module_zqc_jing_ji_shi.room.entity.WrongQuestion
import com.example.module_zqc_jing_ji_shi.utils.JJSUtils
import com.fwlst.lib_base.utils.MmkvUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The practice screen as the exercise grid opens it: tab 2's cached questions in a saved order. */
class PracticeTest : ScreenTest() {
    private val options = mutableListOf(Option("A", "甲"), Option("B", "乙"), Option("C", "丙"))
    /**
     * The first question keeps its HTML and &nbsp; as written: the screen shows "第一题" stripped,
     * while the recorded row keeps the raw text.
     */
    private val questions = listOf(
        ExercisesResponse("单选题", "<p>第一题&nbsp;</p>", options, "B", "选乙"),
        ExercisesResponse("多选题", "第二题", options, "AC", "甲和丙"),
        ExercisesResponse("单选题", "第三题", options, "A", "选甲")
    )

    private fun open(clickedButton: Int): JingJiShiExercisesDetailActivity {
        // Gives the screen these three questions through tab 2's cache file, the same file
        // JJSUtils reads.
        JJSUtils.saveJsonToFile(app, 2, Gson().toJson(questions))
        // The order lists question indices by position: position 0 shows question 2, position 1
        // question 0, position 2 question 1.
        MmkvUtils.save("tab_2", "[2,0,1]")
        val intent = Intent(app, JingJiShiExercisesDetailActivity::class.java)
            .putExtra("tabName", "人力资源管理").putExtra("tabPosition", 2)
            .putExtra("currentClickPosition", clickedButton)
        val activity = Robolectric.buildActivity(JingJiShiExercisesDetailActivity::class.java, intent).setup().get()
        // Every question here has three options, so three option rows mean the current question
        // has been drawn.
        waitUntil { activity.findViewById<RecyclerView>(R.id.jjs_exercise_option_content_recycler_view).childCount == 3 }
        return activity
    }

    private fun JingJiShiExercisesDetailActivity.tapOption(position: Int) =
        findViewById<RecyclerView>(R.id.jjs_exercise_option_content_recycler_view)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun JingJiShiExercisesDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Run on the IO dispatcher, as Room refuses queries on the main thread by default.
     */
    private fun wrongQuestions(): List<WrongQuestion> = runBlocking(Dispatchers.IO) {
        ZqcJingJiShiDatabase.getDatabase(app).wrongQuestionInfoDao().getQuestionsByType("人力资源管理")
    }

    @Test
    fun onlyTheWrongAnswerGoesIntoTheWrongQuestionBook() {
        val activity = open(clickedButton = 0)
        assertEquals("人力资源管理", activity.text(R.id.jjs_exercise_main_title))
        // Button 0 maps to question index 2, while the counter shows position 0 as "1 / 3".
        assertEquals("1 / 3", activity.text(R.id.jjs_exercise_number))
        assertEquals("（单选题）第三题", activity.text(R.id.jjs_exercise_question))
        // A is the answer to this single-choice question, so the answer panel stays hidden.
        activity.tapOption(0)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.jjs_answers_layout).visibility)

        activity.findViewById<Button>(R.id.jjs_next_question_btn).performClick()
        waitUntil { activity.findViewById<RecyclerView>(R.id.jjs_exercise_option_content_recycler_view).childCount == 3 }
        // Next moves to position 1, which maps to question 0; its tags and &nbsp; are stripped for
        // display.
        assertEquals("（单选题）第一题", activity.text(R.id.jjs_exercise_question))
        activity.tapOption(0)
        // A is wrong against answer B, so the panel opens with the correct key and the analysis.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.jjs_answers_layout).visibility)
        assertEquals("B", activity.text(R.id.jjs_correct_option))
        assertEquals("选乙", activity.text(R.id.jjs_exercise_analysis_content))
        // A further tap after the verdict must not add a second row: single() below fails on two.
        activity.tapOption(2)
        waitUntil { wrongQuestions().isNotEmpty() }
        // The pause gives any second write time to land before single() is checked.
        Thread.sleep(200)
        val recorded = wrongQuestions().single()
        // randomIndex is the index in the cached list, not the screen position: position 1 here,
        // index 0.
        assertEquals(0, recorded.randomIndex)
        assertEquals("<p>第一题&nbsp;</p>", recorded.question)
        assertEquals(options, recorded.options)
    }

    @Test
    fun multipleChoiceIsWrongOnceAKeyOutsideTheAnswerIsPicked() {
        // Button 2 maps to question index 1, the multiple-choice question with answer AC.
        val activity = open(clickedButton = 2)
        assertEquals("（多选题）第二题", activity.text(R.id.jjs_exercise_question))
        // A and C are both keys of AC, so no verdict appears and nothing is recorded yet.
        activity.tapOption(0)
        activity.tapOption(2)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.jjs_answers_layout).visibility)
        assertTrue(wrongQuestions().isEmpty())
        // C is tapped again, then B; B lies outside AC, which makes the question wrong and opens
        // the panel.
        activity.tapOption(2)
        activity.tapOption(1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.jjs_answers_layout).visibility)
        assertEquals("AC", activity.text(R.id.jjs_correct_option))
        waitUntil { wrongQuestions().isNotEmpty() }
        // 1 is the second question's index in the cached list.
        assertEquals(1, wrongQuestions().single().randomIndex)
    }

    @Test
    fun theLastQuestionShowsTheDialogAndHidesNext() {
        // Button 1 is the middle position, so one Next reaches the last of three.
        val activity = open(clickedButton = 1)
        val next = activity.findViewById<Button>(R.id.jjs_next_question_btn)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        assertEquals("3 / 3", activity.text(R.id.jjs_exercise_number))
        // On the last position Next is hidden and a dialog is shown.
        assertEquals(View.GONE, next.visibility)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // Back in the top bar finishes the screen even while the dialog is up.
        activity.findViewById<View>(R.id.jjs_exercise_topbar_back_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}
