/*
 * Shows the economist home page: it loads a banner ad, wires seven image buttons and fills a
 * course list with video course data fetched in the background. The field courseVideoResponse is
 * the shared state: the request fills it, and both the list's item button and the last two image
 * buttons read it to pass one course's sub list to the video detail screen. The steps in initView
 * must run in order, because the lateinit fields are set in initViews and the adapter must exist
 * before the request hands data to it.
 */
package com.example.module_zqc_jing_ji_shi.first_page

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.BR
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiExercisesActivity
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiVideoDetailActivity
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiCoursesAdapter
import com.example.module_zqc_jing_ji_shi.databinding.FragmentJjsMainBinding
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import com.example.module_zqc_jing_ji_shi.network.ZqcJingJiShiNetwork
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  经济师首页
 */
class JingJiShiMainFragment : BaseMvvmFragment<FragmentJjsMainBinding, BaseViewModel>() {

    /** 初始化布局 */
    override fun initLayout(): Int = R.layout.fragment_jjs_main

    /** 初始化 ViewModel */
    override fun initBR(): Int = BR.data

    private val zqcJingJiShiNetwork = ZqcJingJiShiNetwork()

    /**
     * The position of each id in this list decides what its button does in setupClickListener, so
     * reordering the ids changes their behaviour.
     */
    private lateinit var buttonIds: List<Int>
    private lateinit var recyclerView: RecyclerView

    lateinit var coursesAdapter: JingJiShiCoursesAdapter

    // 课程视频数据缓存
    var courseVideoResponse: List<VideoCourseResponse> = emptyList()

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // 0.加载横幅广告
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
        // 1.初始化控件
        initViews(view)
        // 2.设置RecyclerView
        setupRecyclerView()
        // 3.请求数据
        requestCourseData()
        // 4.设置点击监听器
        setupClickListener(view)
    }

    /**
     * 初始化控件
     */
    private fun initViews(view: View?) {
        buttonIds = listOf(
            R.id.jjs_main_img2_btn,
            R.id.jjs_main_img3_btn,
            R.id.jjs_main_img4_btn,
            R.id.jjs_main_img5_btn,
            R.id.jjs_main_img6_btn,
            R.id.jjs_main_img7_btn,
            R.id.jjs_main_img8_btn
        )
        // Throws if the view is null or the id is not in this layout, so a layout change fails
        // fast here instead of later.
        recyclerView = requireNotNull(view?.findViewById(R.id.jjs_course_item_recycler_view))
    }

    /**
     * 设置点击监听器
     */
    private fun setupClickListener(view: View?) {
        buttonIds.forEachIndexed { index, id ->
            val button = view?.findViewById<ImageButton>(id)
            // Indexes 0..4 are img2 to img6 and open exercises; index 5 (img7) opens the first
            // course and index 6 (img8) opens the second.
            when (index) {
                in 0..4 -> button?.setOnClickListener { navigateToExercisesActivity() } // 2~6号按钮：打开练习界面
                // 数据未加载完成时不跳转
                5 -> button?.setOnClickListener { courseVideoResponse.getOrNull(0)?.let { navigateToVideoDetailActivity(it.sub) } }
                // If only one course was returned, getOrNull(1) is null and this button does
                // nothing.
                6 -> button?.setOnClickListener { courseVideoResponse.getOrNull(1)?.let { navigateToVideoDetailActivity(it.sub) } }
            }
        }
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        coursesAdapter = JingJiShiCoursesAdapter()
        recyclerView.adapter = coursesAdapter

        // 设置Item点击事件
        coursesAdapter.setOnItemChildClickListener { adapter, view, position ->
            // 只处理这个按钮
            if (view?.id == R.id.jjs_main_page_course_item_btn) {
                // The position indexes courseVideoResponse directly, which is only correct because
                // the same list is given to the adapter in requestCourseData.
                navigateToVideoDetailActivity(courseVideoResponse[position].sub)
            }
        }
    }

    /**
     * 请求数据
     */
    private fun requestCourseData() {
        // Tied to the view lifecycle, so the request is cancelled if the view is destroyed before
        // it finishes.
        viewLifecycleOwner.lifecycleScope.launch (Dispatchers.IO) {
            try {
                courseVideoResponse = zqcJingJiShiNetwork.getJjsCourseVideo()
                // The adapter must be updated on the main thread, whereas courseVideoResponse was
                // assigned on the IO thread just before this.
                withContext(Dispatchers.Main) {
                    coursesAdapter.setNewData(courseVideoResponse)
                }
            } catch (e: Exception) {
                // On failure courseVideoResponse keeps its previous value (empty at first), so the
                // list stays empty and the img7 and img8 buttons do nothing.
                Log.e("ZqcJingJiShiMainFragment", "requestCourseData: ${e.message}", e)
            }
        }
    }

    /**
     * 点击按钮跳转到习题界面
     */
    private fun navigateToExercisesActivity() {
        val intent = Intent(requireContext(), JingJiShiExercisesActivity::class.java)
        startActivity(intent)
    }

    /**
     * 跳转到视频详情界面
     */
    private fun navigateToVideoDetailActivity(videoCourseResponse: List<VideoCourseResponse.SubEntity>) {
        // 处理跳转到视频详情界面
        val intent = Intent(requireContext(), JingJiShiVideoDetailActivity::class.java)
        // The extra needs an ArrayList, so the sub list is copied into one.
        intent.putParcelableArrayListExtra("video_data", ArrayList(videoCourseResponse))
        startActivity(intent)
    }

    // 在 Fragment 销毁时调用
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
