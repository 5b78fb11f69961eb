/*
 * Shows only the cover image of each video course, loaded by Glide into the row's ImageView. No
 * title, count or click target is bound here, and a null item hands Glide a null cover.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse

class JingJiShiVideoAdapter :
    BaseQuickAdapter<VideoCourseResponse, BaseViewHolder>(R.layout.jjs_video_item) {
    override fun convert(helper: BaseViewHolder?, item: VideoCourseResponse?) {
        if (helper != null) {
            Glide.with(mContext)
                .load(item?.cover)
                .into(helper.getView<ImageView>(R.id.jjs_video_cover_img))
        }
    }
}
