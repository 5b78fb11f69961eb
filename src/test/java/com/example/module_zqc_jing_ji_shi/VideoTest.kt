/*
 * Checks the two video screens against the local content server. The list screen fills a featured
 * list with one entry per course and a second list with four items. With the member flag off,
 * tapping the first of those four starts nothing. Tapping a featured cover launches the detail
 * screen with that course's episodes, starting at position 0. The detail screen plays the episode
 * at the passed position and highlights its button, and it moves to another episode only once the
 * member flag is set.
 */
package com.example.module_zqc_jing_ji_shi

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiVideoDetailActivity
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse.SubEntity
import com.example.module_zqc_jing_ji_shi.first_page.JingJiShiVideoActivity
import com.fwlst.lib_base.member.MemberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class VideoTest : ScreenTest() {
    @Test
    fun videoPageFillsBothListsAndACoverOpensItsFirstEpisode() {
        val activity = Robolectric.buildActivity(JingJiShiVideoActivity::class.java).setup().get()
        val featured = activity.findViewById<RecyclerView>(R.id.jjs_video_featured_courses_recycler_view)
        val more = activity.findViewById<RecyclerView>(R.id.jjs_video_more_courses_recycler_view)
        // The count childCount > 1 is awaited so that position 1's view holder exists before it is
        // clicked; the adapter count 3 matches the three courses served.
        waitUntil { featured.adapter!!.itemCount == 3 && featured.childCount > 1 && more.childCount == 4 }
        assertEquals("第1讲 激励理论",
            more.getChildAt(0).findViewById<TextView>(R.id.jjs_video_sub_cover_title).text.toString())

        more.getChildAt(0).performClick()
        // ScreenTest left MemberUtils.isMember false, so this tap launches nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        featured.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(JingJiShiVideoDetailActivity::class.java.name, intent.component!!.className)
        // Position 1 is the second course, with 4 episodes, and the detail opens at its first
        // episode.
        assertEquals(4, intent.getParcelableArrayListExtra("video_data", SubEntity::class.java)!!.size)
        assertEquals(0, intent.getIntExtra("position", -1))
    }

    @Test
    fun detailPlaysTheChosenEpisodeAndSwitchesOnlyForMembers() {
        // The URLs point at the local server's media path; only the URLs are compared, so nothing
        // waits on playback.
        val episodes = arrayListOf(
            SubEntity("第1集", "", server.url() + "media/1.mp4"),
            SubEntity("第2集", "", server.url() + "media/2.mp4"),
            SubEntity("第3集", "", server.url() + "media/3.mp4")
        )
        val intent = Intent(app, JingJiShiVideoDetailActivity::class.java)
            .putParcelableArrayListExtra("video_data", episodes).putExtra("position", 1)
        val activity = Robolectric.buildActivity(JingJiShiVideoDetailActivity::class.java, intent).setup().get()
        val buttons = activity.findViewById<RecyclerView>(R.id.jjs_video_select_number_rv)
        waitUntil { buttons.childCount == 3 }
        // The URL the JzvdStd player was set up with.
        fun playing() = activity.findViewById<JzvdStd>(R.id.jjs_video_view).jzDataSource.currentUrl
        // The button indices whose background was created from jjs_rounded_corner2.
        fun highlighted() = (0 until 3).filter {
            shadowOf(buttons.findViewHolderForAdapterPosition(it)!!.itemView.background).createdFromResId ==
                R.drawable.jjs_rounded_corner2
        }
        assertEquals("第2集", activity.findViewById<TextView>(R.id.jjs_play_title).text)
        assertEquals(episodes[1].video, playing())
        // Position 1 from the intent selects the second episode for the title, the player and the
        // highlight.
        assertEquals(listOf(1), highlighted())

        // As a non-member, tapping button 2 leaves the second episode playing.
        buttons.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(episodes[1].video, playing())
        MemberUtils.isMember = true
        buttons.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // With the flag set, the same tap switches; the wait lets the highlight move on a later
        // frame.
        waitUntil { highlighted() == listOf(2) }
        assertEquals(episodes[2].video, playing())
        assertEquals("第3集", activity.findViewById<TextView>(R.id.jjs_play_title).text)
    }
}
