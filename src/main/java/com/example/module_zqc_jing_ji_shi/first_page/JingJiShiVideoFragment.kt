/*
 * Shows a banner ad, a horizontal list with one entry per course group, and a two-column grid of
 * the second group's sub-items. initView finds both RecyclerViews, attaches adapters and click
 * handlers, then fetches the groups on the IO dispatcher and hands them to the adapters on the
 * main thread. Clicks map a position back through videoList to a sub-item list that is sent to the
 * detail activity.
 */
package com.example.module_zqc_jing_ji_shi.first_page

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.BR
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiVideoDetailActivity
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiVideoAdapter
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiVideoSubAdapter
import com.example.module_zqc_jing_ji_shi.databinding.FragmentJingJiShiVideoBinding
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import com.example.module_zqc_jing_ji_shi.network.ZqcJingJiShiNetwork
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JingJiShiVideoFragment : BaseMvvmFragment<FragmentJingJiShiVideoBinding, BaseViewModel>() {

    lateinit var videoAdapter: JingJiShiVideoAdapter
    lateinit var videoSubAdapter: JingJiShiVideoSubAdapter
    private val zqcJingJiShiNetwork = ZqcJingJiShiNetwork()
    private lateinit var videoRecyclerView: RecyclerView
    private lateinit var videoSubRecyclerView: RecyclerView

    /**
     * Empty until a fetch succeeds, and click positions index into it.
     */
    var videoList: List<VideoCourseResponse> = listOf()

    override fun initLayout(): Int {
        return R.layout.fragment_jing_ji_shi_video
    }

    override fun initBR(): Int {
        return BR.data
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer);

        // setupRecyclerView needs the views found here, and requestVideoData's main-thread step
        // needs the adapters created there.
        initViews(view)
        setupRecyclerView()
        requestVideoData()
    }

    private fun initViews(view: View?) {
        // If view is null, the lateinit RecyclerViews stay unset and setupRecyclerView throws.
        view?.run {
            videoRecyclerView = findViewById(R.id.jjs_video_featured_courses_recycler_view)
            videoSubRecyclerView = findViewById(R.id.jjs_video_more_courses_recycler_view)
        }
    }

    private fun setupRecyclerView() {
        videoRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        videoAdapter = JingJiShiVideoAdapter()
        videoRecyclerView.adapter = videoAdapter

        videoSubRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        videoSubAdapter = JingJiShiVideoSubAdapter()
        videoSubRecyclerView.adapter = videoSubAdapter

        // A featured item opens its own group's sub-items from the first one. For example, tapping
        // item 2 sends videoList[2].sub with position 0.
        videoAdapter.setOnItemClickListener { adapter1, view, i ->
            navigateToActivity(videoList[i].sub, 0)
        }

        videoSubAdapter.setOnItemClickListener { adapter1, view, i ->
            MemberUtils.checkFuncEnableV2(requireActivity(), "moduleCourseFuncActivity") {
                navigateToActivity(videoList[1].sub, i)
            }
        }
    }

    private fun requestVideoData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // On failure, videoList keeps its previous value, which is empty at first, and the
                // main-thread step still runs with it.
                videoList = zqcJingJiShiNetwork.getJjsCourseVideo()
            } catch (e: Exception) {
                Log.e("JingJiShiVideoFragment", "requestJjsCourseData: ${e.message}", e)
            }

            withContext(Dispatchers.Main) {
                videoAdapter.setNewData(videoList)
                // The second course group feeds the "more courses" grid
                if (videoList.size > 1) {
                    videoSubAdapter.setNewData(videoList[1].sub)
                }
            }
        }
    }

    private fun navigateToActivity(
        videoCourseResponse: List<VideoCourseResponse.SubEntity>,
        position: Int
    ) {
        val intent = Intent(requireContext(), JingJiShiVideoDetailActivity::class.java)
        // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one.
        intent.putParcelableArrayListExtra("video_data", ArrayList(videoCourseResponse))
        intent.putExtra("position", position)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}
