/*
 * Shows one tab's exercises as a four-column grid and opens a detail screen when an item's button
 * is pressed. newInstance packs the tab name, position and URL into arguments, and onCreate
 * unpacks them. onViewCreated builds the grid, then starts a background load. The load fetches the
 * list, stores a shuffled index order and a JSON copy keyed by tab position, and hands the network
 * list to the adapter on the main thread.
 */
package com.example.module_zqc_jing_ji_shi.first_page

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiExercisesDetailActivity
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiExercisesAdapter
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse
import com.example.module_zqc_jing_ji_shi.network.ZqcJingJiShiNetwork
import com.example.module_zqc_jing_ji_shi.utils.JJSUtils
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.MmkvUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The lambdas below reuse the names tabName, tabPosition and localBeanJson for their parameters.
 */
@Suppress("NAME_SHADOWING")
class JingJishiViewpageFragment : Fragment() {

    // Tab名称
    private var tabName: String? = null

    // Tab位置，用于标识Fragment
    private var tabPosition: Int? = null

    // Tab URL，用于获取练习数据
    private var tabUrl: String? = null

    // RecyclerView，用于显示列表
    private lateinit var recyclerView: RecyclerView

    // Adapter，用于适配数据
    private lateinit var exercisesAdapter: JingJiShiExercisesAdapter

    // 网络请求实例
    private val zqcJingJiShiNetwork = ZqcJingJiShiNetwork()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabName = it.getString(ARG_ITEM_TAB_NAME)
            // getInt yields 0 when the key is absent, so tabPosition is null only when no
            // arguments were set.
            tabPosition = it.getInt(ARG_ITEM_TAB_POSITION)
            tabUrl = it.getString(ARG_ITEM_TAB_URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_jjs_exercises, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: recyclerView must be bound before setupRecyclerView uses it, and the
        // adapter must exist before the load reaches handleResponse.
        initViews(view)
        setupRecyclerView()
        requestJjsExercisesDetailData()
    }

    /**
     * 初始化UI视图
     *
     * @param view 根视图
     */
    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.jjs_exercises_recycler_view)
    }

    /**
     * 初始化RecyclerView相关设置
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4) // 使用GridLayoutManager显示四列

        exercisesAdapter = JingJiShiExercisesAdapter()
        recyclerView.adapter = exercisesAdapter

        // Only clicks on the exercise button act, and position is the adapter position of the
        // clicked item.
        exercisesAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.jjs_exercise_btn -> {
                    // Navigation runs only inside the callback given to
                    // MemberUtils.checkFuncEnableV2, and a null tabName or tabPosition makes the
                    // click do nothing.
                    MemberUtils.checkFuncEnableV2(
                        requireActivity(),
                        "moduleHomeFuncActivity"
                    ) {
                        tabName?.let { tabName ->
                            tabPosition?.let { tabPosition ->
                                navigateToActivity(tabName, tabPosition, position)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 请求练习详情数据
     */
    private fun requestJjsExercisesDetailData() {
        // File and network work run on the IO dispatcher within lifecycleScope, so the job is tied
        // to the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            var localBeanJson: String? = null
            tabPosition?.let { tabPosition ->
                localBeanJson = JJSUtils.readJsonFromFile(requireContext(), tabPosition)
            }
            // Requires tabUrl to be set, and only the segment returned by
            // JJSUtils.extractLastSegment is sent with the request.
            val lastSegment = JJSUtils.extractLastSegment(tabUrl!!)
            try {
                val response = zqcJingJiShiNetwork.getExercisesDetailList(lastSegment)
                // An order is created only when none is stored under tab_<position>. For 4 items,
                // [0,1,2,3] might be saved as [2,0,3,1]. That saved order stays even if a later
                // response has a different count.
                val currentMmkv = MmkvUtils["tab_${tabPosition}", ""] as String?
                if (currentMmkv.isNullOrEmpty()) {
                    // 生成随机数列并保存
                    val exercisesIdArray = response.indices.toList().shuffled()
                    val exercisesIdArrayJson = Gson().toJson(exercisesIdArray)
                    MmkvUtils.save("tab_${tabPosition}", exercisesIdArrayJson)
                }
                // A null read skips both the cache update and the display, so the grid stays
                // empty. An empty string means there is no cached copy and triggers a first write.
                localBeanJson?.let { localBeanJson ->
                    if (localBeanJson.isEmpty()) {
                        tabPosition?.let { tabPosition ->
                            val saveTitleBeanListJson = Gson().toJson(response)
                            JJSUtils.saveJsonToFile(requireContext(), tabPosition, saveTitleBeanListJson)
                        }
                        withContext(Dispatchers.Main) {
                            handleResponse(response)
                        }
                    } else {
                        val type = object : TypeToken<List<ExercisesResponse>>() {}.type
                        val localBean =
                            Gson().fromJson<List<ExercisesResponse>>(localBeanJson, type)
                        // The cached copy is replaced only when item counts differ. A cache of 10
                        // against a response of 12 is deleted and rewritten, while same-sized
                        // lists with changed content are kept.
                        if (response.size != localBean.size) {
                            tabPosition?.let { tabPosition ->
                                JJSUtils.deleteJsonFile(requireContext(), tabPosition)
                            }
                            tabPosition?.let { tabPosition ->
                                val saveTitleBeanListJson = Gson().toJson(response)
                                JJSUtils.saveJsonToFile(requireContext(), tabPosition, saveTitleBeanListJson)
                            }
                        }
                        // The grid always shows the network list, never the cached one.
                        withContext(Dispatchers.Main) {
                            handleResponse(response)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure inside the try is logged, and the grid is left as it was.
                Log.e("JingJishiViewpageFragment", "requestJjsCourseData: ${e.message}", e)
            }
        }
    }

    /**
     * 处理API响应数据
     *
     * @param response API响应数据
     */
    private fun handleResponse(response: List<ExercisesResponse>) {
        // Runs on the main thread, because both callers wrap it in withContext(Dispatchers.Main).
        exercisesAdapter.setNewData(response)
    }

    /**
     * 跳转到Activity
     *
     * @param tabName          分类名称
     * @param tabPosition      分类位置
     * @param buttonClickPosition 按钮点击位置
     */
    private fun navigateToActivity(tabName: String, tabPosition: Int, buttonClickPosition: Int) {
        // Passes the tab name, the tab position that also keys the stored order and cache, and the
        // clicked item's adapter position.
        val intent = Intent(requireContext(), JingJiShiExercisesDetailActivity::class.java)
        intent.putExtra("tabName", tabName)
        intent.putExtra("tabPosition", tabPosition)
        intent.putExtra("currentClickPosition", buttonClickPosition)
        startActivity(intent)
    }

    companion object {
        /**
         * These keys must match between newInstance, which writes them, and onCreate, which reads
         * them.
         */
        private const val ARG_ITEM_TAB_NAME = "tab_name"
        private const val ARG_ITEM_TAB_POSITION = "tab_position"
        private const val ARG_ITEM_TAB_URL = "tab_url"

        /**
         * 创建新的JingJishiViewpageFragment实例
         *
         * @param tabName     Tab名称
         * @param tabPosition Tab位置
         * @param url         Tab URL
         * @return JingJishiViewpageFragment实例
         */
        @JvmStatic
        fun newInstance(
            tabName: String,
            tabPosition: Int,
            url: String
        ): JingJishiViewpageFragment {
            // Passing values through arguments lets the system restore them when it recreates the
            // fragment.
            return JingJishiViewpageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ITEM_TAB_NAME, tabName)
                    putInt(ARG_ITEM_TAB_POSITION, tabPosition)
                    putString(ARG_ITEM_TAB_URL, url)
                }
            }
        }
    }
}
