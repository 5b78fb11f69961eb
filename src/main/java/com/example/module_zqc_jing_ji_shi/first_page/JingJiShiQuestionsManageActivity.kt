/*
 * Shows the question management screen drawn edge to edge. The listener on the root view with id
 * main pads it by the system bar insets, so content does not sit under the status or navigation
 * bars.
 */
package com.example.module_zqc_jing_ji_shi.first_page

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.example.module_zqc_jing_ji_shi.R

/**
 * 经济师题目管理页面
 */
class JingJiShiQuestionsManageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_questions_manage_activtiy)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned rather than consumed, so child views still receive them.
            insets
        }
    }
}
