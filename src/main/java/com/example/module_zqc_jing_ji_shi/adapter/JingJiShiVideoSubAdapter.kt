/*
 * Binds each sub-entity of a video course to a card showing its title and a cover loaded by Glide.
 * No click targets are registered in this adapter.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse

class JingJiShiVideoSubAdapter :
    BaseQuickAdapter<VideoCourseResponse.SubEntity, BaseViewHolder>(R.layout.jjs_video_sub_item) {
    override fun convert(helper: BaseViewHolder?, item: VideoCourseResponse.SubEntity?) {
        if (helper != null) {
            // A null item or a null title falls back to the fixed text 初级经济师.
            helper.setText(R.id.jjs_video_sub_cover_title, item?.title ?: "初级经济师")
            Glide.with(mContext)
                .load(item?.cover)
                .into(helper.getView<ImageView>(R.id.jjs_video_sub_cover_img))
        }
    }
}
