/*
 * Shows practice questions one at a time from a tab's cached question list, in the order saved
 * under the MMKV key "tab_<tabPosition>", starting at the index passed in the intent. onCreate
 * reads the extras, binds the views and the wrong-question DAO, then loads the cached JSON and the
 * order on the IO dispatcher and shows the first question on the main thread. Each option click is
 * judged as single or multiple choice by the length of the answer. A wrong pick reveals the answer
 * and analysis and inserts the question into the wrong-question table once per question. The
 * per-question selection state must be cleared before moving on.
 */
package com.example.module_zqc_jing_ji_shi.activity

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.adapter.JingJiShiExercisesDetailAdapter
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse
import com.example.module_zqc_jing_ji_shi.room.ZqcJingJiShiDatabase
import com.example.module_zqc_jing_ji_shi.room.dao.WrongQuestionInfoDao
import com.example.module_zqc_jing_ji_shi.room.entity.WrongQuestion
import com.example.module_zqc_jing_ji_shi.utils.JJSUtils
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.utils.MmkvUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 经济师练习页：按练习网格保存的顺序（MMKV "tab_<tabPosition>"）出题，答错的题记入错题本。
 */
class JingJiShiExercisesDetailActivity : AppCompatActivity() {
    lateinit var topBarTitleText: TextView//顶部标题
    lateinit var questionNumberText: TextView//题目编号
    lateinit var questionText: TextView//题目
    private lateinit var analysisText: TextView//题目解析内容
    private lateinit var correctOptionText: TextView//题目正确答案内容
    private lateinit var recyclerView: RecyclerView//题目选项的recyclerview
    lateinit var optionsAdapter: JingJiShiExercisesDetailAdapter//题目选项的适配器
    lateinit var nextQuestionBtn: Button//下一题按钮
    private lateinit var backImageButton: ImageButton//返回按钮
    private lateinit var wrongQuestionInfoDao: WrongQuestionInfoDao//错题表的dao操作类
    private lateinit var answersLayout: LinearLayout//答案显示
    var tabName: String = ""//当前分类名称，即错题的分类
    var tabPosition: Int = 0//当前分类位置，对应本地缓存文件和MMKV的key
    /**
     * Index into exercisesOrder, not into exercisesList; the next button is the only place that
     * advances it.
     */
    var currentSerialNumber: Int = 0//当前题目在出题顺序中的下标
    var exercisesList: List<ExercisesResponse> = emptyList()//本地缓存的题目列表
    /**
     * Each value is an index into exercisesList: with order [3, 0, 4] and currentSerialNumber 0,
     * the question shown is exercisesList[3].
     */
    var exercisesOrder: List<Int> = emptyList()//出题顺序：题目在缓存列表中的下标
    /**
     * Set by the first wrong pick on a question so that later wrong picks reveal the answer
     * without inserting a second row; clearAllOptionItemStatus resets it.
     */
    private var currentWrongRecorded = false//当前题目是否已记入错题本
    /**
     * Compared against the answer length to cap how many options a multiple-choice question
     * accepts.
     */
    private var multiChoiceClickedOptionsCount: Int = 0//记录多选时点击的数量
    /**
     * -1 means no option has been picked yet on this question.
     */
    private var singleChoiceLastClickedPosition: Int = -1//记录单选时上一次点击的position
    /**
     * Keys are adapter positions and values are option keys; the values are checked against the
     * answer string to find wrong picks.
     */
    private val multiChoiceClickedMap = LinkedHashMap<Int, String>()//记录多选时点击的位置和选项key值

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_jjs_exercises_detail)
        // Pads the root by the system bar insets so that edge-to-edge content does not sit under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The order matters: tabPosition must be read before loadLocalData picks the cache file,
        // and the lateinit recyclerView and optionsAdapter must exist before the adapter and click
        // listener are set.
        receiveExtra()
        initViewsAndDatabases()
        setupRecyclerView()
        loadLocalData()
        setupRvItemClickListener()
        setupClickListener()
    }

    private fun receiveExtra() {
        tabName = intent.getStringExtra("tabName") ?: ""
        // Falls back to tab 0 when the extra is absent.
        tabPosition = intent.getIntExtra("tabPosition", 0)
        //点击的按钮即第一道题
        currentSerialNumber = intent.getIntExtra("currentClickPosition", 0)
    }

    private fun initViewsAndDatabases() {
        // The banner loaded here is destroyed in onDestroy.
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        recyclerView = findViewById(R.id.jjs_exercise_option_content_recycler_view)
        answersLayout = findViewById(R.id.jjs_answers_layout)
        analysisText = findViewById(R.id.jjs_exercise_analysis_content)
        backImageButton = findViewById(R.id.jjs_exercise_topbar_back_btn)
        topBarTitleText = findViewById(R.id.jjs_exercise_main_title)
        questionNumberText = findViewById(R.id.jjs_exercise_number)
        questionText = findViewById(R.id.jjs_exercise_question)
        nextQuestionBtn = findViewById(R.id.jjs_next_question_btn)
        correctOptionText = findViewById(R.id.jjs_correct_option)
        wrongQuestionInfoDao = ZqcJingJiShiDatabase.getDatabase(applicationContext).wrongQuestionInfoDao()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        optionsAdapter = JingJiShiExercisesDetailAdapter()
        recyclerView.adapter = optionsAdapter
    }

    private fun loadLocalData() {
        // File reading and JSON parsing run off the main thread, and all view updates switch back
        // to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // 练习网格缓存的题目和保存的随机顺序
            val listType = object : TypeToken<List<ExercisesResponse>>() {}.type
            val orderType = object : TypeToken<List<Int>>() {}.type
            // A missing cache file reads as "", for which Gson returns null, so the list falls
            // back to empty.
            exercisesList = Gson().fromJson(JJSUtils.readJsonFromFile(this@JingJiShiExercisesDetailActivity, tabPosition), listType) ?: emptyList()
            // The order is stored as a JSON int array; an absent key gives the default "" and so
            // an empty order.
            exercisesOrder = Gson().fromJson(MmkvUtils["tab_${tabPosition}", ""] as String?, orderType) ?: emptyList()
            withContext(Dispatchers.Main) {
                topBarTitleText.text = tabName
                showQuestion()
                // 点击的就是最后一题时没有下一题
                if (currentSerialNumber == exercisesOrder.size - 1) {
                    nextQuestionBtn.visibility = Button.GONE
                }
            }
        }
    }

    /**
     * The question is found in two steps, first through the order and then through the cached
     * list.
     */
    private fun currentQuestion(): ExercisesResponse = exercisesList[exercisesOrder[currentSerialNumber]]

    private fun showQuestion() {
        val currentQuestion = currentQuestion()
        // Shown 1-based: serial 2 of 5 reads "3 / 5".
        questionNumberText.text = String.format("%d / %d", currentSerialNumber + 1, exercisesOrder.size)
        questionText.text = String.format(
            "（%s）%s",
            currentQuestion.questionTypes,
            JJSUtils.removeHtmlEntities(currentQuestion.question)
        )
        optionsAdapter.setNewData(currentQuestion.options)
    }

    private fun setupRvItemClickListener() {
        // position indexes both the current question's options and the multiple-choice map.
        optionsAdapter.setOnItemClickListener { adapter, view, position ->
            val constraintLayout = view.findViewById<ConstraintLayout>(R.id.jjs_exercise_option_layout)
            val answersValue = currentQuestion().answer
            val selectedValue = currentQuestion().options[position].key
            //答案多于一个字符即多选
            if (answersValue.length > 1) {
                handleMultiChoiceClick(constraintLayout, answersValue, selectedValue, position)
            } else {
                handleSingleChoiceClick(constraintLayout, answersValue, selectedValue, position)
            }
        }
    }

    private fun setupClickListener() {
        backImageButton.setOnClickListener {
            // Clears the highlight and selection state before the screen closes.
            clearAllOptionItemStatus()
            finish()
        }
        nextQuestionBtn.setOnClickListener {
            // Clearing happens before the increment, so the previous question's highlights and
            // answer panel do not carry over to the new one.
            clearAllOptionItemStatus()
            currentSerialNumber++
            showQuestion()
            //最后一题：弹窗并隐藏下一题按钮
            if (currentSerialNumber == exercisesOrder.size - 1) {
                showLastQuestionDialog()
                nextQuestionBtn.visibility = Button.GONE
            }
        }
    }

    private fun handleSingleChoiceClick(
        clickedLayout: ConstraintLayout?,
        answersValue: String,
        selectedValue: String,
        position: Int
    ) {
        // The key must equal the whole answer string; a correct pick hides any answer panel that
        // an earlier wrong pick revealed.
        if (selectedValue == answersValue) {
            clickedLayout?.background = ContextCompat.getDrawable(this, R.drawable.rounded_button_background)
            answersLayout.visibility = LinearLayout.GONE
            analysisText.visibility = LinearLayout.GONE
        } else {
            clickedLayout?.background = ContextCompat.getDrawable(this, R.drawable.rounded_red_border_button_background)
            showAnswerAndRecordWrong()
        }
        //取消上一次单选的标记
        if (singleChoiceLastClickedPosition != -1 && singleChoiceLastClickedPosition != position) {
            recyclerView.layoutManager?.findViewByPosition(singleChoiceLastClickedPosition)
                ?.findViewById<ConstraintLayout>(R.id.jjs_exercise_option_layout)?.background = null
        }
        singleChoiceLastClickedPosition = position
    }

    private fun handleMultiChoiceClick(
        clickedLayout: ConstraintLayout?,
        answersValue: String,
        selectedValue: String,
        position: Int
    ) {
        // Counted before any check; deselecting resets the count to the map size, so deselected
        // options no longer count against the cap.
        multiChoiceClickedOptionsCount++
        //再次点击已选中的选项即取消选中
        if (multiChoiceClickedMap.contains(position)) {
            multiChoiceClickedMap.remove(position)
            multiChoiceClickedOptionsCount = multiChoiceClickedMap.size
            clickedLayout?.background = null
        } else if (multiChoiceClickedOptionsCount <= answersValue.length) {
            multiChoiceClickedMap[position] = selectedValue
            clickedLayout?.background = ContextCompat.getDrawable(this, R.drawable.rounded_button_background)
        }
        // Once the cap is exceeded, this click does not re-judge the picks.
        if (multiChoiceClickedOptionsCount <= answersValue.length) {
            //选中了不在答案中的选项即答错
            val wrongPositions = multiChoiceClickedMap.filterValues { !answersValue.contains(it) }.keys
            if (wrongPositions.isNotEmpty()) {
                for (i in wrongPositions) {
                    recyclerView.layoutManager?.findViewByPosition(i)
                        ?.findViewById<ConstraintLayout>(R.id.jjs_exercise_option_layout)?.background =
                        ContextCompat.getDrawable(this, R.drawable.rounded_red_border_button_background)
                }
                showAnswerAndRecordWrong()
            } else {
                // Picks that all lie in the answer hide the panel, even before every correct
                // option has been picked.
                answersLayout.visibility = LinearLayout.GONE
                analysisText.visibility = LinearLayout.GONE
            }
        }
    }

    /**
     * 显示答案和解析，并把当前题记入错题本（每道题一次）；randomIndex 是它在缓存列表中的下标，重复的题目下标相同。
     */
    private fun showAnswerAndRecordWrong() {
        val currentQuestion = currentQuestion()
        answersLayout.visibility = LinearLayout.VISIBLE
        analysisText.visibility = LinearLayout.VISIBLE
        correctOptionText.text = currentQuestion.answer
        analysisText.text = JJSUtils.removeHtmlEntities(currentQuestion.analysis)
        // The answer stays visible, but the question is recorded only on the first wrong pick.
        if (currentWrongRecorded) return
        currentWrongRecorded = true
        val wrongQuestion = WrongQuestion(
            randomIndex = exercisesOrder[currentSerialNumber],
            classification = tabName,
            questionTypes = currentQuestion.questionTypes,
            question = currentQuestion.question,
            options = currentQuestion.options,
            answer = currentQuestion.answer,
            analysis = currentQuestion.analysis
        )
        // The entity is built on the main thread and only the insert runs on IO.
        lifecycleScope.launch(Dispatchers.IO) {
            wrongQuestionInfoDao.insertWrongQuestion(wrongQuestion)
        }
    }

    /**
     * Resets every per-question field so that the next question starts with no selections, no cap
     * count and no recorded flag.
     */
    private fun clearAllOptionItemStatus() {
        singleChoiceLastClickedPosition = -1
        multiChoiceClickedMap.clear()
        multiChoiceClickedOptionsCount = 0
        currentWrongRecorded = false
        // Only the rows currently attached to the RecyclerView are cleared.
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i).findViewById<ConstraintLayout>(R.id.jjs_exercise_option_layout)?.background = null
        }
        answersLayout.visibility = LinearLayout.GONE
        analysisText.visibility = LinearLayout.GONE
    }

    private fun showLastQuestionDialog() {
        // Tells the user the last question has been reached; the dialog only closes itself.
        AlertDialog.Builder(this)
            .setTitle("最后一题")
            .setMessage("恭喜您 这是最后一题了 加油！")
            .setPositiveButton("确定") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Releases the banner loaded in initViewsAndDatabases.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
