/*
 * Plays a list of course videos passed in through the launching intent, showing them in a
 * horizontal selector strip and a vertical list that share one data list and so one index space.
 * onCreate reads the extras, binds views, builds both adapters, starts playback at the requested
 * index, then fills both lists. A tap in either list goes through MemberUtils.checkFuncEnableV2,
 * whose callback calls setNewPlayerData to swap the player's source, title and poster. The player
 * is released on pause and the banner ad on destroy.
 */
package com.example.module_zqc_jing_ji_shi.activity

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiVideoDetailAdapter
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiVideoSubDetailAdapter
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils
import kotlin.random.Random

/**
 * 经济师视频详情页
 */
class JingJiShiVideoDetailActivity : AppCompatActivity() {

    /**
     * Null when the intent carried no "video_data" list; every read below uses ?. so a null list
     * gives empty title and URL strings instead of a crash.
     */
    private var videoList: ArrayList<VideoCourseResponse.SubEntity>? = null
    /**
     * Starting index from the "position" extra, 0 when absent.
     */
    private var position = 0

    private lateinit var videoRecyclerView: RecyclerView
    private lateinit var videoSubRecyclerView: RecyclerView
    private lateinit var playNum: TextView
    private lateinit var collectNum: TextView
    private lateinit var playTitle: TextView
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var jzStd: JzvdStd
    private lateinit var videoDetailAdapter: JingJiShiVideoDetailAdapter
    private lateinit var videoSubDetailAdapter: JingJiShiVideoSubDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_jing_ji_shi_video_detail)
        // Pads the root by the system bar insets so content drawn edge to edge is not hidden under
        // the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Must run before initializeJzPlayer, which reads videoList and position.
        receiveExtra()

        initViews()

        // Must run before initializeJzPlayer, which uses the lateinit videoDetailAdapter and would
        // throw if it were not yet assigned.
        setupRecyclerView()

        initializeJzPlayer()

        setupRvData()
    }

    private fun receiveExtra() {
        with(intent) {
            // API 33 and up use the typed overload; older releases fall back to the untyped one.
            videoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayListExtra(
                    "video_data",
                    VideoCourseResponse.SubEntity::class.java
                )
            } else {
                getParcelableArrayListExtra("video_data")
            }
            position = getIntExtra("position", 0)
        }
    }

    private fun initViews() {
        AdUtils.getInstance().loadBannerAd(this,findViewById(R.id.bannerContainer))
        videoRecyclerView = findViewById(R.id.jjs_video_select_number_rv)
        videoSubRecyclerView = findViewById(R.id.jjs_video_sub_select_number_rv)
        playNum = findViewById(R.id.jjs_play_num)
        collectNum = findViewById(R.id.jjs_collect_num)
        playTitle = findViewById(R.id.jjs_play_title)
        nestedScrollView = findViewById(R.id.jjs_video_nested_scrollview)
        jzStd = findViewById(R.id.jjs_video_view)
    }

    private fun setupRecyclerView() {
        with(videoRecyclerView) {
            layoutManager = LinearLayoutManager(this@JingJiShiVideoDetailActivity, RecyclerView.HORIZONTAL, false)
            adapter = JingJiShiVideoDetailAdapter().also {
                videoDetailAdapter = it
            }
        }

        with(videoSubRecyclerView) {
            layoutManager = LinearLayoutManager(this@JingJiShiVideoDetailActivity)
            adapter = JingJiShiVideoSubDetailAdapter().also {
                videoSubDetailAdapter = it
            }
        }

        // Both adapters receive the same videoList, so the clicked position maps straight to the
        // same item in setNewPlayerData.
        videoDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            MemberUtils.checkFuncEnableV2(this, "moduleCourseFuncActivity") {
                setNewPlayerData(position)
                videoDetailAdapter.setSelectedPosition(position)
            }
        }

        videoSubDetailAdapter.setOnItemClickListener { adapter, view, position ->
            MemberUtils.checkFuncEnableV2(this, "moduleCourseFuncActivity") {
                // Scrolls the page back to the top so the player is in view, then syncs the
                // strip's highlight and scroll with the chosen item.
                nestedScrollView.scrollTo(0, 0)
                videoDetailAdapter.setSelectedPosition(position)
                setNewPlayerData(position)
                smoothScrollToSelectedItem(position)
            }
        }
    }

    private fun initializeJzPlayer() {
        setNewPlayerData(position)
        videoDetailAdapter.setSelectedPosition(position)
        smoothScrollToSelectedItem(position)
    }

    private fun smoothScrollToSelectedItem(position: Int) {
        val layoutManager = videoRecyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // SNAP_TO_START on both axes lands the target item at the leading edge of the strip
            // instead of the nearest edge that makes it visible.
            val scroller = object : LinearSmoothScroller(videoRecyclerView.context) {
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }

                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            scroller.targetPosition = position
            layoutManager.startSmoothScroll(scroller)
        }
    }

    private fun setupRvData() {
        videoDetailAdapter.setNewData(videoList)
        videoSubDetailAdapter.setNewData(videoList)

        // nextInt's upper bound is exclusive, so each count is 100 to 1000 inclusive; for example
        // 537 is shown as "537万次播放".
        val playNumRandom = Random.nextInt(100, 1001)
        val collectNumRandom = Random.nextInt(100, 1001)

        playNum.text = "%d%s".format(playNumRandom, "万次播放")
        collectNum.text = "%d%s".format(collectNumRandom, "万次收藏")
    }

    /**
     * With a non-null list, position must lie inside its bounds, or get throws.
     */
    private fun setNewPlayerData(position: Int) {
        playTitle.text = videoList?.get(position)?.title
        jzStd.setUp(
            videoList?.get(position)?.video ?: "",
            videoList?.get(position)?.title ?: ""
        )
        Glide.with(this)
            .load(videoList?.get(position)?.cover)
            .into(jzStd.posterImageView)
        // These are global Jzvd settings, set again on every switch; SAVE_PROGRESS false keeps the
        // player from restoring a stored playback position.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER)
        Jzvd.SAVE_PROGRESS = false
        jzStd.startVideo()
    }

    override fun onBackPressed() {
        // When Jzvd.backPress() returns true the player has consumed the press, so the activity is
        // not finished.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every player when the page leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
