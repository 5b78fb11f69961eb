/*
 * Drives the exercise list screen: it checks one tab per course type, a five-button grid for tab
 * 1, the cached questions and the saved shuffled order for that tab, and that a grid click starts
 * the practice screen only for members, with the tab name, position and clicked index as extras.
 */
package com.example.module_zqc_jing_ji_shi

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiExercisesActivity
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiExercisesDetailActivity
import com.example.module_zqc_jing_ji_shi.utils.JJSUtils
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.MmkvUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ExercisesTest : ScreenTest() {
    @Test
    fun oneTabPerCourseTypeAndTheGridOpensThePracticeForMembers() {
        val activity = Robolectric.buildActivity(JingJiShiExercisesActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.jjs_exercises_tab_layout)
        waitUntil { tabs.tabCount == 3 }
        assertEquals(listOf("经济基础知识", "人力资源管理", "金融专业"),
            (0 until 3).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })

        val grid = activity.findViewById<RecyclerView>(R.id.jjs_exercises_recycler_view)
        waitUntil { grid.childCount == 5 }
        // Button labels are 1-based, so child 2 reads "3".
        assertEquals("3", grid.getChildAt(2).findViewById<Button>(R.id.jjs_exercise_btn).text)
        // tab 1's questions are cached and a shuffled order of them kept for the practice screen
        assertEquals(5, Gson().fromJson(JJSUtils.readJsonFromFile(app, 1), List::class.java).size)
        val order = Gson().fromJson(MmkvUtils["tab_1", ""] as String, Array<Int>::class.java)
        // Sorting shows that the saved order is a permutation of the five cache indices.
        assertEquals((0..4).toList(), order.sorted())

        grid.getChildAt(2).findViewById<Button>(R.id.jjs_exercise_btn).performClick()
        // A non-member's click starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        MemberUtils.isMember = true
        grid.getChildAt(2).findViewById<Button>(R.id.jjs_exercise_btn).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(JingJiShiExercisesDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("经济基础知识", intent.getStringExtra("tabName"))
        assertEquals(1, intent.getIntExtra("tabPosition", 0))
        // The clicked grid index is passed unchanged and becomes the practice screen's first
        // serial number.
        assertEquals(2, intent.getIntExtra("currentClickPosition", 0))

        activity.findViewById<android.view.View>(R.id.jjs_first_page_topbar_back_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}
