/*
 * Opens the module's home screen by inflating activity_jjs_main, which holds the main fragment,
 * with edge-to-edge drawing.
 */
package com.example.module_zqc_jing_ji_shi.first_page

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.example.module_zqc_jing_ji_shi.R

/**
 * 经济师首页 (the module's start): its layout holds JingJiShiMainFragment.
 */
class JingJiShiMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_jjs_main)
        // Pads the root by the system bars and returns the insets unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
