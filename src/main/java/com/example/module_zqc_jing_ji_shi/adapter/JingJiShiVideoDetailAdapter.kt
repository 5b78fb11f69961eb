/*
 * Renders a row of episode buttons numbered from 1 and highlights exactly one of them.
 * selectedPosition is the only state this adapter holds. The owner changes it through
 * setSelectedPosition, which rebinds every row so that the old and new buttons swap backgrounds.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import android.widget.Button
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse

class JingJiShiVideoDetailAdapter :
    BaseQuickAdapter<VideoCourseResponse.SubEntity, BaseViewHolder>(R.layout.jjs_video_detail_item) {
    // 用于存储选中的位置
    private var selectedPosition = 0 // 默认选中第一个
    override fun convert(helper: BaseViewHolder?, item: VideoCourseResponse.SubEntity?) {
        if (helper != null) {
            helper.addOnClickListener(R.id.jjs_select_number_of_episodes)
            val button = helper.getView<Button>(R.id.jjs_select_number_of_episodes)
            // The label comes from the position, not the item, so the third row shows 3.
            button.text = String.format("%d", helper.absoluteAdapterPosition+1)
            //判断当前item是否被选中，选中的话改变按钮背景颜色
            if (helper.layoutPosition == selectedPosition) {
                // 如果选中颜色改变
                button.background = ContextCompat.getDrawable(mContext, R.drawable.jjs_rounded_corner2)
            } else {
                button.background = ContextCompat.getDrawable(mContext, R.drawable.jjs_rounded_corner1)
            }
        }
    }

    // 设置选中的集数
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh is needed because only the new index is stored, not the previous one, so
        // the old highlighted row cannot be updated on its own. A position outside the list leaves
        // every button with the unselected background.
        notifyDataSetChanged() // 刷新以改变选中状态
    }
}
