/*
 * Checks the wrong-question book and its review screen on rows written straight into Room. insert
 * builds a single-choice row whose question and analysis carry its randomIndex, so the screen
 * shows which row it is on; rows reads one classification back. The book lists one group per
 * classification with its count, or a placeholder that only toasts when empty. Opening a group's
 * review needs the member flag. The review deletes a question answered right and keeps one
 * answered partly or wrongly.
 */
package com.example.module_zqc_jing_ji_shi

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiWrongQuestionDetailActivity
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse.Option
import com.example.module_zqc_jing_ji_shi.first_page.JingJiShiQuestionsManageActivity
import com.example.module_zqc_jing_ji_shi.room.ZqcJingJiShiDatabase
import com.example.module_zqc_jing_ji_shi.room.entity.WrongQuestion
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The wrong-question book and its review, on rows the practice screen would have written. */
class WrongBookTest : ScreenTest() {
    private val dao get() = ZqcJingJiShiDatabase.getDatabase(app).wrongQuestionInfoDao()
    private val options = mutableListOf(Option("A", "甲"), Option("B", "乙"), Option("C", "丙"))

    private fun insert(classification: String, randomIndex: Int, answer: String) = runBlocking(Dispatchers.IO) {
        // The question "题N" and the analysis "<b>解析</b>N" embed randomIndex; the analysis is later
        // shown stripped, as "解析1".
        dao.insertWrongQuestion(WrongQuestion(0, randomIndex, classification, "单选题", "题$randomIndex", options, answer, "<b>解析</b>$randomIndex"))
    }

    /**
     * Run on IO, as Room rejects main-thread queries by default.
     */
    private fun rows(classification: String) = runBlocking(Dispatchers.IO) { dao.getQuestionsByType(classification) }

    @Test
    fun bookShowsThePlaceholderWhenEmptyThenLiveGroupsThatOpenTheReview() {
        val activity = Robolectric.buildActivity(JingJiShiQuestionsManageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.jjs_questions_manage_recycler_view)
        fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)
        // With an empty table the list holds a single placeholder row.
        waitUntil { list.childCount == 1 }
        assertEquals("暂无错题分类", row(0, R.id.jjs_questions_manage_title).text)
        // The placeholder's button only shows a toast.
        row(0, R.id.jjs_questions_manage_btn).performClick()
        // utilcodex shows its text in a toast view of its own
        assertEquals("您还没有错题", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)

        // Rows are inserted while the screen stays open, and the wait relies on the list
        // regrouping without a restart.
        insert("金融专业", 3, "A")
        insert("金融专业", 1, "B")
        insert("经济基础知识", 0, "C")
        waitUntil { list.childCount == 2 }
        // Groups are keyed by title, so their order on screen does not matter to the test.
        val groups = (0 until 2).associate {
            row(it, R.id.jjs_questions_manage_title).text.toString() to row(it, R.id.jjs_questions_manage_count).text.toString()
        }
        // The count per classification is two 金融专业 rows and one 经济基础知识 row.
        assertEquals(mapOf("金融专业" to "错题数 2", "经济基础知识" to "错题数 1"), groups)

        val finance = (0 until 2).first { row(it, R.id.jjs_questions_manage_title).text == "金融专业" }
        row(finance, R.id.jjs_questions_manage_btn).performClick()
        // Not a member yet, so the tap starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        MemberUtils.isMember = true
        row(finance, R.id.jjs_questions_manage_btn).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(JingJiShiWrongQuestionDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("金融专业", intent.getStringExtra("classification"))
        // The intent carries the classification and its row count, which the review shows as the
        // total, as in "1 / 2" below.
        assertEquals(2, intent.getIntExtra("count", 0))
    }

    @Test
    fun reviewDeletesARightAnswerKeepsAPartOrWrongOneAndEndsOnTheLast() {
        // The review opens on 题3, the first row inserted, not on the lower randomIndex 1.
        insert("金融专业", 3, "A")
        insert("金融专业", 1, "BC")
        val intent = Intent(app, JingJiShiWrongQuestionDetailActivity::class.java)
            .putExtra("classification", "金融专业").putExtra("count", 2)
        val activity = Robolectric.buildActivity(JingJiShiWrongQuestionDetailActivity::class.java, intent).setup().get()
        val optionList = activity.findViewById<RecyclerView>(R.id.jjs_exercise_option_content_recycler_view)
        fun tapOption(i: Int) = optionList.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        waitUntil { optionList.childCount == 3 }
        assertEquals("1 / 2", activity.findViewById<TextView>(R.id.jjs_exercise_number).text)
        assertEquals("（单选题）题3", activity.findViewById<TextView>(R.id.jjs_exercise_question).text)

        // A is 题3's answer, so its row is deleted and only randomIndex 1 remains.
        tapOption(0)
        waitUntil { rows("金融专业").map { it.randomIndex } == listOf(1) }

        MemberUtils.isMember = true
        val next = activity.findViewById<Button>(R.id.jjs_next_question_btn)
        next.performClick()
        // The second of two questions is the last, so the dialog shows and Next is hidden.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, next.visibility)
        // one of two right options chosen, then a wrong one: the question stays in the book
        tapOption(1)
        tapOption(0)
        // The pause gives a delete, were one made, time to finish before rows() is read.
        Thread.sleep(200)
        assertEquals(View.VISIBLE, activity.findViewById<LinearLayout>(R.id.jjs_answers_layout).visibility)
        assertEquals("BC", activity.findViewById<TextView>(R.id.jjs_correct_option).text)
        // The analysis is displayed with its <b> tags stripped.
        assertEquals("解析1", activity.findViewById<TextView>(R.id.jjs_exercise_analysis_content).text)
        assertEquals(listOf(1), rows("金融专业").map { it.randomIndex })

        // Back in the top bar finishes the review.
        activity.findViewById<View>(R.id.jjs_exercise_topbar_back_btn).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
