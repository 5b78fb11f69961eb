/*
 * Binds each video sub-entity to a detail row with a title, a cover image loaded by Glide, and a
 * viewer count that is random rather than taken from the item.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import kotlin.random.Random

class JingJiShiVideoSubDetailAdapter :
    BaseQuickAdapter<VideoCourseResponse.SubEntity, BaseViewHolder>(R.layout.jjs_video_sub_detail_item) {
    override fun convert(helper: BaseViewHolder?, item: VideoCourseResponse.SubEntity?) {
        // Redrawn on each bind in the range 5000 to 90000, since the upper bound is exclusive. The
        // same row can therefore show a different count after it scrolls back into view.
        val randomNumber = Random.nextInt(5000, 90001)
        if (helper != null) {
            helper.setText(R.id.jjs_video_sub_detail_title, item?.title ?: "初级经济师")
            helper.setText(R.id.jjs_video_sub_detail_check_num, "$randomNumber" + "人看过")
            Glide.with(mContext)
                .load(item?.cover)
                .into(helper.getView<ImageView>(R.id.jjs_video_sub_detail_img))
        }
    }
}
