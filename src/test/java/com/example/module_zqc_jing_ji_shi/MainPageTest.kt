/*
 * Starts the main screen against the local content server and checks where its clicks lead. A
 * course row and two image buttons each launch the video detail screen with an episode list of a
 * known size. A third image button opens the exercises screen instead.
 */
package com.example.module_zqc_jing_ji_shi

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiExercisesActivity
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiVideoDetailActivity
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import com.example.module_zqc_jing_ji_shi.first_page.JingJiShiMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainPageTest : ScreenTest() {
    @Test
    fun courseRowAndImageButtonsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(JingJiShiMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.jjs_course_item_recycler_view)
        // The list fills from a background load, so the test waits for the three course rows
        // rather than asserting at once.
        waitUntil { list.childCount == 3 }
        // Each call takes the next launch recorded by the shadow, so calls consume launches one by
        // one. It checks the target screen and returns the size of the video_data extra.
        fun episodesOfNextStart(): Int {
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(JingJiShiVideoDetailActivity::class.java.name, intent.component!!.className)
            return intent.getParcelableArrayListExtra("video_data", VideoCourseResponse.SubEntity::class.java)!!.size
        }
        list.getChildAt(1).findViewById<View>(R.id.jjs_main_page_course_item_btn).performClick()
        // Row 1 is the second course, whose episode count the network test expects to be 4 from
        // the sizes [3, 4, 3].
        assertEquals(4, episodesOfNextStart())
        activity.findViewById<View>(R.id.jjs_main_img7_btn).performClick()
        assertEquals(3, episodesOfNextStart())
        activity.findViewById<View>(R.id.jjs_main_img8_btn).performClick()
        assertEquals(4, episodesOfNextStart())
        activity.findViewById<View>(R.id.jjs_main_img4_btn).performClick()
        assertEquals(JingJiShiExercisesActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
