/*
 * Binds each video course to a list row with its title, a view count, a cover image loaded by
 * Glide, and a button registered as a child-click target for the adapter's child-click listener.
 * The view count is not read from the item.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import kotlin.random.Random

class JingJiShiCoursesAdapter :
    BaseQuickAdapter<VideoCourseResponse, BaseViewHolder>(R.layout.jjs_main_course_item) {
    override fun convert(helper: BaseViewHolder?, item: VideoCourseResponse?) {
        // A new number is drawn on every bind, so a row's count changes whenever it is rebound,
        // for example after scrolling. The upper bound is exclusive, so values run from 10000 to
        // 50000.
        val randomNumber = Random.nextInt(10000, 50001)
        if (helper != null) {
            helper.setText(R.id.jjs_main_page_title_text, item?.title)
            helper.setText(R.id.jjs_main_page_check_num_text, "$randomNumber" + "人查看")
            Glide.with(mContext)
                .load(item?.cover)
                .into(helper.getView<ImageView>(R.id.jjs_main_page_titleImg))
            helper.addOnClickListener(R.id.jjs_main_page_course_item_btn)
        }

    }
}
