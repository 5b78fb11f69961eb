package com.example.module_zqc_jing_ji_shi

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiVideoDetailActivity
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import com.example.module_zqc_jing_ji_shi.first_page.JingJiShiMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainPageTest : ScreenTest() {
    @Test
    fun homeListsCoursesAndOpensTheVideoDetailOfARow() {
        val activity = Robolectric.buildActivity(JingJiShiMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.jjs_course_item_recycler_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val titles = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.jjs_main_page_title_text).text.toString()
        }
        println("Home page courses: $titles")
        assertEquals(3, list.adapter!!.itemCount)
        list.getChildAt(1).findViewById<android.view.View>(R.id.jjs_main_page_course_item_btn).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(JingJiShiVideoDetailActivity::class.java.name, intent.component!!.className)
        val episodes = intent.getParcelableArrayListExtra("video_data", VideoCourseResponse.SubEntity::class.java)!!
        assertEquals(4, episodes.size)
    }
}
