/*
 * Shows course types as tabs over a paged view, filled from a network fetch. onCreate applies
 * window insets, binds the views, sets up the adapter and tab listener, and then starts the fetch
 * in lifecycleScope. The fetched list is stored in courseList, which both the tab titles and the
 * adapter read. setupViewPager has to run before requestJjsCourseData, because the coroutine
 * passes the list to the lateinit adapter.
 */
package com.example.module_zqc_jing_ji_shi.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiViewPagerAdapter
import com.example.module_zqc_jing_ji_shi.entity.CourseResponse
import com.example.module_zqc_jing_ji_shi.network.ZqcJingJiShiNetwork
import com.fwlst.lib_ad.AdUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class JingJiShiExercisesActivity : AppCompatActivity() {

    private lateinit var viewPager2: ViewPager2
    private lateinit var tabLayout: TabLayout
    private val zqcJingJiShiNetwork = ZqcJingJiShiNetwork()

    /**
     * Starts empty and is replaced only by a successful fetch. The TabLayoutMediator callback
     * reads it by index when it builds each tab title.
     */
    private var courseList: List<CourseResponse> = emptyList()
    private lateinit var horizontalViewPagerAdapter: JingJiShiViewPagerAdapter
    private lateinit var topBarBackBtn: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_jjs_exercises)
        // Pads the root view by the system bar insets so that, with edge-to-edge on, content does
        // not sit under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initViews()
        setupViewPager()
        requestJjsCourseData()
        topBarBtnClick()
    }

    private fun initViews() {
        AdUtils.getInstance()
            .loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        viewPager2 = findViewById(R.id.jjs_exercises_view_pager2)
        tabLayout = findViewById(R.id.jjs_exercises_tab_layout)
        topBarBackBtn = findViewById(R.id.jjs_first_page_topbar_back_btn)
    }

    private fun topBarBtnClick() {
        topBarBackBtn.setOnClickListener { finish() }
    }

    private fun setupViewPager() {
        horizontalViewPagerAdapter = JingJiShiViewPagerAdapter(this)
        viewPager2.adapter = horizontalViewPagerAdapter
        // Swiping is off, so the page changes only when a tab is selected.
        viewPager2.isUserInputEnabled = false
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0. Passing false jumps straight to the page with
                // no smooth scroll.
                viewPager2.setCurrentItem(tab?.position ?: 0, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
    }

    private fun requestJjsCourseData() {
        lifecycleScope.launch {
            try {
                courseList = zqcJingJiShiNetwork.getJjsCourseTypeList()
                // With an empty result no mediator is attached and no tabs are built, but the
                // adapter still receives the empty list below.
                if (courseList.isNotEmpty()) {
                    setupTabLayout()
                }
                initViewPagerData()
            } catch (e: Exception) {
                // Any failure in the fetch or setup is only logged. The tabs and pages keep
                // whatever they already showed.
                Log.e("ZqcJjsFirstPageActivity", "requestJjsCourseData: ${e.message}", e)
            }
        }

    }

    /**
     * 初始化 TabLayout 并关联 ViewPager2
     */
    private fun setupTabLayout() {
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            if (position >= 0 && position < courseList.size) {
                val course = courseList[position]
                val customTextView = createTabTextView(course)

                tab.customView = customTextView
            }
        }.attach()
    }


    /**
     * 初始化 ViewPager2 内容
     */
    private fun initViewPagerData() {
        horizontalViewPagerAdapter.setCourseList(courseList)
    }

    private fun createTabTextView(course: CourseResponse): View {
        return TextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Removes every parenthesised segment that has at least one character inside. For
            // example, "Macro (Part 1)" becomes "Macro ", and trim then gives "Macro". Spaces
            // inside the name, such as a double space left where a segment was cut out, are kept.
            var formattedName = course.name.replace(Regex("\\([^)]+\\)"), "")

            // 去除首尾空格
            formattedName = formattedName.trim()

            textSize = 16f
            setTextColor(Color.BLACK)
            text = formattedName

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner ad that initViews loaded into bannerContainer.
        AdUtils.getInstance().destroyBannerAd()
    }

}
