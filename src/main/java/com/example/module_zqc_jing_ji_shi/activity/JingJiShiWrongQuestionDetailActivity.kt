/*
 * Shows the saved wrong questions of one classification one at a time, checks the options the user
 * taps against the stored answer, and deletes a question from the wrong-question table once it is
 * answered correctly. onCreate reads the intent extras, binds the views and the DAO, attaches the
 * adapter, loads the list on the IO dispatcher and fills the views on the main thread, then
 * installs the listeners. currentSerialNumber indexes questionsByTypeList, which is loaded once,
 * so deletions made here do not change the list or the totals shown on this screen. The tap state
 * for single and multiple choice belongs to the current question, and clearAllOptionItemStatus
 * resets it before moving on or leaving.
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
import com.example.module_zqc_jing_ji_shi.room.ZqcJingJiShiDatabase
import com.example.module_zqc_jing_ji_shi.room.dao.WrongQuestionInfoDao
import com.example.module_zqc_jing_ji_shi.room.entity.WrongQuestion
import com.example.module_zqc_jing_ji_shi.utils.JJSUtils
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Whether a question is single or multiple choice is not stored separately; it is inferred from
 * the length of its answer string.
 */
class JingJiShiWrongQuestionDetailActivity : AppCompatActivity() {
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
    var classification: String = ""//当前题目的分类
    /**
     * Taken from the intent rather than from the loaded list; it is only used to hide the next
     * button when it equals 1.
     */
    var count: Int = 0//当前题目的数量
    /**
     * Zero-based index into questionsByTypeList; only the next button increments it.
     */
    var currentSerialNumber: Int = 0//当前题目的序列号下标
    private lateinit var answersLayout: LinearLayout//答案显示
    /**
     * Incremented before each multi-choice tap is checked, so it can run past the answer length; a
     * deselect resets it to the map size.
     */
    private var multiChoiceClickedOptionsCount: Int = 0//记录多选时点击的数量，配合记录点击位置的集合使用
    /**
     * -1 means no option has been picked yet for the current question.
     */
    private var singleChoiceLastClickedPosition: Int = -1//记录单选时上一次点击的position
    /**
     * Keys are adapter positions and values are option keys; the LinkedHashMap keeps them in tap
     * order.
     */
    private val multiChoiceClickedMap = LinkedHashMap<Int, String>()//记录多选时点击的位置和选项key值
    var questionsByTypeList: List<WrongQuestion> = emptyList()//当前分类下的题目列表

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_jjs_exercises_detail)
        // Pads the root view by the system bar insets, because edge-to-edge drawing would
        // otherwise put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The order matters: loadLocalData needs classification from the extras, and it needs the
        // views and adapter bound first; the adapter must exist before its item listener is set.
        receiveExtra()
        initViewsAndDatabases()
        setupRecyclerView()
        loadLocalData()
        setupRvItemClickListener()
        setupClickListener()
    }

    private fun receiveExtra() {
        //题目的title
        classification = intent.getStringExtra("classification") ?: ""
        //题目总数量
        count = intent.getIntExtra("count", 0)
    }

    private fun initViewsAndDatabases() {
        //加载底部banner广告
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        //初始化题目选项的recyclerview
        recyclerView = findViewById(R.id.jjs_exercise_option_content_recycler_view)
        //初始化答案显示布局
        answersLayout = findViewById<LinearLayout>(R.id.jjs_answers_layout)
        //初始化题目解析的TextView
        analysisText = findViewById<TextView>(R.id.jjs_exercise_analysis_content)
        //初始化返回按钮
        backImageButton = findViewById<ImageButton>(R.id.jjs_exercise_topbar_back_btn)
        //初始化顶部标题
        topBarTitleText = findViewById<TextView>(R.id.jjs_exercise_main_title)
        //初始化题目编号
        questionNumberText = findViewById<TextView>(R.id.jjs_exercise_number)
        //初始化题目
        questionText = findViewById<TextView>(R.id.jjs_exercise_question)
        //初始化下一题按钮
        nextQuestionBtn = findViewById<Button>(R.id.jjs_next_question_btn)
        //初始化正确答案的TextView
        correctOptionText = findViewById(R.id.jjs_correct_option)
        //初始化数据库
        val db = ZqcJingJiShiDatabase.getDatabase(applicationContext)
        wrongQuestionInfoDao = db.wrongQuestionInfoDao()
    }

    private fun setupRecyclerView() {
        // 设置LayoutManager
        recyclerView.layoutManager = LinearLayoutManager(this) // 类似ListView的布局
        // 初始化适配器
        optionsAdapter = JingJiShiExercisesDetailAdapter()
        recyclerView.adapter = optionsAdapter
    }

    private fun loadLocalData() {
        // The DAO query runs off the main thread; only the view updates switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            questionsByTypeList = wrongQuestionInfoDao.getQuestionsByType(classification)
            // With an empty list (or no question at the current index) the coroutine returns and
            // the views keep their layout defaults.
            val currentQuestion = questionsByTypeList.getOrNull(currentSerialNumber) ?: return@launch
            withContext(Dispatchers.Main) {
                if (questionsByTypeList.isNotEmpty()) {
                    // For a classification whose intent count is 1 there is no next question, so
                    // the button is hidden from the start.
                    if (count == 1) {
                        nextQuestionBtn.visibility = Button.GONE
                    }
                    topBarTitleText.text = classification
                    // For example, the first of five questions shows "1 / 5".
                    questionNumberText.text =
                        String.format("%d / %d", currentSerialNumber + 1, questionsByTypeList.size)
                    questionText.text = String.format(
                        "（%s）%s",
                        currentQuestion.questionTypes,
                        JJSUtils.removeHtmlEntities(currentQuestion.question)
                    )
                    // 更新适配器数据
                    optionsAdapter.setNewData(questionsByTypeList.get(currentSerialNumber).options)
                }
            }
        }
    }

    private fun setupRvItemClickListener() {
        // 为RecyclerView中的每个元素设置点击事件
        optionsAdapter.setOnItemClickListener { adapter, view, position ->
            val constraintLayout =
                view.findViewById<ConstraintLayout>(R.id.jjs_exercise_option_layout)
            // Answer and option keys are read from the current question at tap time, so they
            // always match the options on screen.
            val currentQuestion = questionsByTypeList.get(currentSerialNumber)
            val answersValue = currentQuestion.answer
            //答案的数量
            val answersValueLength = answersValue.length
            val selectedValue = currentQuestion.options.get(position).key
            //多选时
            if (answersValueLength > 1) {
                handleMultiChoiceClick(
                    constraintLayout,
                    answersValue,
                    selectedValue,
                    position,
                    answersValueLength
                )
            } else {//单选时
                handleSingleChoiceClick(
                    constraintLayout,
                    answersValue,
                    selectedValue,
                    position
                )
            }
        }
    }

    private fun setupClickListener() {
        backImageButton.setOnClickListener {
            //清除所有的选项item状态
            clearAllOptionItemStatus()
            finish()
        }
        //设置下一题按钮的点击事件
        nextQuestionBtn.setOnClickListener {
            //检验付费
            MemberUtils.checkFuncEnableV2(
                this,
                "moduleAnswerFuncActivity"
            ) {
                //清除所有的选项item状态
                clearAllOptionItemStatus()
                // The button is hidden once the last index is shown, so this increment never moves
                // past the end of the list.
                currentSerialNumber++
                val currentQuestion = questionsByTypeList.get(currentSerialNumber)
                questionNumberText.text =
                    String.format(
                        "%d / %d",
                        currentSerialNumber + 1,
                        questionsByTypeList.size
                    )
                questionText.text = String.format(
                    "（%s）%s",
                    currentQuestion.questionTypes,
                    JJSUtils.removeHtmlEntities(currentQuestion.question)
                )
                // 更新适配器数据
                optionsAdapter.setNewData(currentQuestion.options)
                //判断title对应的题目是否为最后一题
                if (currentSerialNumber == questionsByTypeList.size - 1) {
                    //弹出提示彈窗
                    showLastQuestionDialog()
                    //隐藏下一题按钮
                    nextQuestionBtn.visibility = Button.GONE
                }
            }

        }
    }

    /**
     * 点击单选item时的处理
     * clickedLayout 点击的布局
     * answersValue  答案值
     * selectedValue 选中的值
     * position      点击的位置
     */
    private fun handleSingleChoiceClick(
        clickedLayout: ConstraintLayout?,
        answersValue: String,
        selectedValue: String,
        position: Int
    ) {
        val currentQuestion = questionsByTypeList.get(currentSerialNumber)
        //选中的值是否与答案相同
        if (selectedValue == answersValue) {
            clickedLayout?.background =
                ContextCompat.getDrawable(this, R.drawable.rounded_button_background)
            answersLayout.visibility = LinearLayout.GONE//隐藏答案显示区域
            analysisText.visibility = LinearLayout.GONE//隐藏答案解析区域
            // The delete is keyed by uid, randomIndex and classification; the in-memory list keeps
            // the question.
            lifecycleScope.launch(Dispatchers.IO) {
                //移除当前集合中对应当前分类和当前分类下uid和randomIndex的数据
                wrongQuestionInfoDao.deleteByUidAndRandomIndexAndClassification(
                    currentQuestion.uid,
                    currentQuestion.randomIndex,
                    currentQuestion.classification
                )
            }
        } else {
            // 否则显示错误提示
            clickedLayout?.background =
                ContextCompat.getDrawable(this, R.drawable.rounded_red_border_button_background)
            answersLayout.visibility = LinearLayout.VISIBLE//显示答案显示区域
            analysisText.visibility = LinearLayout.VISIBLE//显示答案解析区域
            correctOptionText.text = currentQuestion.answer
            analysisText.text =
                JJSUtils.removeHtmlEntities(currentQuestion.analysis)
        }
        //判断是否是第一次选中
        if (singleChoiceLastClickedPosition != -1 && singleChoiceLastClickedPosition != position) {
            recyclerView.layoutManager?.findViewByPosition(singleChoiceLastClickedPosition)
                ?.findViewById<ConstraintLayout>(R.id.jjs_exercise_option_layout)?.background = null
        }
        //记录当前选中的位置
        singleChoiceLastClickedPosition = position
    }

    /**
     * 点击多选item时的处理
     * clickedLayout 点击的布局
     * answersValue  答案值
     * selectedValue 选中的值
     * position      点击的位置
     * answersValueLength 答案值的长度
     */
    private fun handleMultiChoiceClick(
        clickedLayout: ConstraintLayout?,
        answersValue: String,
        selectedValue: String,
        position: Int,
        answersValueLength: Int
    ) {
        val currentQuestion = questionsByTypeList.get(currentSerialNumber)
        //多选点击数量自增
        multiChoiceClickedOptionsCount++
        //判断Map中是否包含当前点击的位置(即上次已选中)
        if (multiChoiceClickedMap.contains(position)) {
            multiChoiceClickedMap.remove(position)
            multiChoiceClickedOptionsCount = multiChoiceClickedMap.size
            //设置当前点击的布局背景
            clickedLayout?.background = null
        } else {
            //判断点击的数量是否小于或等于正确答案的长度
            if (multiChoiceClickedOptionsCount <= answersValueLength) {
                //添加当前点击的位置到map中 并添加该操作时对应的值
                multiChoiceClickedMap[position] = selectedValue
                //设置当前点击的布局背景
                clickedLayout?.background =
                    ContextCompat.getDrawable(this, R.drawable.rounded_button_background)
            }
        }

        //判断点击的数量是否小于或等于正确答案的长度
        if (multiChoiceClickedOptionsCount <= answersValueLength) {
            //找出不在answersValue的元素
            val missingOptionKeys = findMissingOptionKeys(answersValue)
            //判断missingOptionKeys中是否有数据
            if (missingOptionKeys.isNotEmpty()) {
                // i is a map key, which is the adapter position of the option's view.
                for (i in missingOptionKeys) {
                    //设置当前点击的布局背景红色边框
                    recyclerView.layoutManager?.findViewByPosition(i)
                        ?.findViewById<ConstraintLayout>(R.id.jjs_exercise_option_layout)?.background =
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.rounded_red_border_button_background
                        )
                    // These are set inside the loop, so they are rewritten for each wrong key with
                    // the same values.
                    answersLayout.visibility = LinearLayout.VISIBLE//显示答案显示区域
                    analysisText.visibility = LinearLayout.VISIBLE//显示答案解析区域
                    correctOptionText.text = currentQuestion.answer
                    analysisText.text =
                        JJSUtils.removeHtmlEntities(currentQuestion.analysis)
                }
            } else {
                // Reaching this branch means every pick so far is part of the answer, so the
                // answer panels stay hidden.
                answersLayout.visibility = LinearLayout.GONE//隐藏答案显示区域
                analysisText.visibility = LinearLayout.GONE//隐藏答案解析区域
                //所有正确答案都已选中时才算答对
                if (multiChoiceClickedMap.size == answersValueLength) lifecycleScope.launch(Dispatchers.IO) {
                    //移除当前集合中对应当前分类和当前分类下uid和randomIndex的数据
                    wrongQuestionInfoDao.deleteByUidAndRandomIndexAndClassification(
                        currentQuestion.uid,
                        currentQuestion.randomIndex,
                        currentQuestion.classification
                    )
                }
            }
        }
    }

    /**
     * 清除所有的选项item状态
     */
    private fun clearAllOptionItemStatus() {
        //清除单选记录的状态
        singleChoiceLastClickedPosition = -1
        //清除多选的状态
        multiChoiceClickedMap.clear()
        multiChoiceClickedOptionsCount = 0
        // Only views currently attached to the RecyclerView are reset; rows outside that set are
        // not touched here.
        for (i in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(i)
            childView.findViewById<ConstraintLayout>(R.id.jjs_exercise_option_layout)?.background =
                null
        }
        // Hides the answer and analysis so the next question starts without them.
        answersLayout.visibility = LinearLayout.GONE
        analysisText.visibility = LinearLayout.GONE
    }


    /**
     * 找出不在answersValue中的下标
     */
    private fun findMissingOptionKeys(inputString: String): List<Int> {
        // Uses substring containment, so key "A" is found in answer "AC" regardless of where it
        // sits.
        val missingKeys = mutableListOf<Int>()
        for ((key, value) in multiChoiceClickedMap) {
            // 检查 value 是否在 inputString 中
            if (!inputString.contains(value)) {
                missingKeys.add(key)
            }
        }
        return missingKeys
    }

    /**
     * 展示最后一题对话框
     */
    private fun showLastQuestionDialog() {
        // 创建AlertDialog.Builder实例
        val builder = AlertDialog.Builder(this)
        // 设置构建器的属性
        builder.setTitle("最后一题")
        builder.setMessage("恭喜您 这是最后一题了 加油！")
        // 设置确定按钮
        builder.setPositiveButton("确定") { dialog, _ ->
            // 处理确定按钮点击事件
            dialog.dismiss()
        }
        // 创建AlertDialog实例
        val dialog = builder.create()
        // 显示对话框
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initViewsAndDatabases when the activity is destroyed.
        AdUtils.getInstance().destroyBannerAd()
    }
}
