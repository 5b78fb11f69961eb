/*
 * Lists the wrong-question categories read from the local Room database and opens a detail screen
 * for the tapped category. initView must run its steps in order: the RecyclerView and DAO are set
 * up first, then the adapter, then a lifecycle-bound collection of the DAO flow. The collector
 * refreshes both the adapter and duplicateGroupsList, which the click handler reads. When there
 * are no groups, one placeholder row is shown while the list stays empty. Banner and feed ads load
 * at view creation and are destroyed in onDestroy.
 */
package com.example.module_zqc_jing_ji_shi.first_page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.module_zqc_jing_ji_shi.BR
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.activity.JingJiShiWrongQuestionDetailActivity
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiQuestionsManageAdapter
import com.example.module_zqc_jing_ji_shi.databinding.FragmentQuestionsManageBinding
import com.example.module_zqc_jing_ji_shi.room.ZqcJingJiShiDatabase
import com.example.module_zqc_jing_ji_shi.room.dao.WrongQuestionInfoDao
import com.example.module_zqc_jing_ji_shi.room.entity.DuplicateGroup
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JingJiShiQuestionsManageFragment : BaseMvvmFragment<FragmentQuestionsManageBinding, BaseViewModel>() {

    private lateinit var recyclerView: RecyclerView
    lateinit var questionsManageAdapter: JingJiShiQuestionsManageAdapter
    lateinit var wrongQuestionInfoDao: WrongQuestionInfoDao
    /**
     * Holds only real groups from the database, so it stays empty while the placeholder row is
     * shown; the click handler relies on this to tell the placeholder apart from data.
     */
    var duplicateGroupsList: List<DuplicateGroup> = listOf()

    override fun initLayout(): Int {
        return R.layout.fragment_questions_manage
    }

    override fun initBR(): Int {
        return BR.data
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
        AdUtils.getInstance().loadInformationFlowAd(mContext, binding.informationFlowContainer)
        // This must come before the next two calls, because they use the lateinit recyclerView and
        // wrongQuestionInfoDao and would throw if these were not yet assigned.
        initViewsAndDataBases(view)
        setupRecyclerView()
        loadLocalDataBases()
    }

    private fun initViewsAndDataBases(view: View?) {
        // The !! throws if the view is null or the layout lacks this id.
        recyclerView = view?.findViewById<RecyclerView>(R.id.jjs_questions_manage_recycler_view)!!
        val database = ZqcJingJiShiDatabase.getDatabase(requireContext().applicationContext)
        wrongQuestionInfoDao = database.wrongQuestionInfoDao()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        questionsManageAdapter = JingJiShiQuestionsManageAdapter()
        recyclerView.adapter = questionsManageAdapter

        questionsManageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view?.id == R.id.jjs_questions_manage_btn) {
                // The only row then is the placeholder at position 0, so tapping it shows a toast
                // instead of navigating.
                if (duplicateGroupsList.isEmpty()) {
                    ToastUtils.showShort("您还没有错题")
                } else {
                    // Navigation happens only if this check invokes its callback.
                    MemberUtils.checkFuncEnableV2(requireActivity(), "moduleAnswerFuncActivity") {
                        // Position indexes duplicateGroupsList directly, which matches the adapter
                        // rows because both are set from the same emission.
                        navigateToActivity(duplicateGroupsList[position].classification, position)
                    }
                }
            }
        }
    }

    private fun loadLocalDataBases() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so every restart re-reads the current groups.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wrongQuestionInfoDao.getDuplicateGroups().collect { duplicateGroups ->
                    withContext(Dispatchers.Main) {
                        if (duplicateGroups.isEmpty()) {
                            duplicateGroupsList = emptyList()
                            val defaultGroups = getDefaultDuplicateGroups()
                            questionsManageAdapter.setNewData(defaultGroups)
                        } else {
                            duplicateGroupsList = duplicateGroups
                            questionsManageAdapter.setNewData(duplicateGroups)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToActivity(classification: String, position: Int) {
        val intent = Intent(requireContext(), JingJiShiWrongQuestionDetailActivity::class.java)
        intent.putExtra("classification", classification)
        // Count is read from the same group as classification, e.g. a group with count 5 passes 5.
        intent.putExtra("count", duplicateGroupsList[position].count)
        startActivity(intent)
    }

    /**
     * Placeholder row with count 0, shown only when the database returns no groups.
     */
    fun getDefaultDuplicateGroups(): List<DuplicateGroup> {
        return listOf(
            DuplicateGroup("暂无错题分类", 0)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ads are released in onDestroy, not onDestroyView, so they outlive a destroyed view until
        // the fragment itself goes.
        AdUtils.getInstance().destroyBannerAd()
        AdUtils.getInstance().destroyInformationFlowAd()
    }
}
