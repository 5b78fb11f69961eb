/*
 * Runs the home screen against a local content server on port 8765 and passes when the course list
 * shows three rows.
 */
package com.example.module_zqc_jing_ji_shi

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.first_page.JingJiShiMainActivity
import com.example.module_zqc_jing_ji_shi.network.ZqcJingJiShiNetwork
import com.example.module_zqc_jing_ji_shi.stub.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): the content stand-in on its default port, then the launcher activity as the
 * host starts it; prints the course titles the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class JingJiShiStartTest {
    @Test
    fun startScreenShowsTheCoursesFromTheServer() {
        val contentServer = ContentServer.start(8765)
        try {
            // Set before the activity is built, because the network service reads baseUrl on first
            // use.
            ZqcJingJiShiNetwork.baseUrl = contentServer.url()
            val activity = Robolectric.buildActivity(JingJiShiMainActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.jjs_course_item_recycler_view)
            val end = System.currentTimeMillis() + 10_000
            // Polls for up to ten seconds: idling the main looper runs the posted UI work, and the
            // sleep gives the background request time to finish.
            while (list.childCount == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val titles = (0 until list.childCount).map {
                list.getChildAt(it).findViewById<TextView>(R.id.jjs_main_page_title_text).text
            }
            println("经济师首页 courses: " + titles.joinToString(" | "))
            assertEquals(3, titles.size)
        } finally {
            contentServer.stop()
        }
    }
}
