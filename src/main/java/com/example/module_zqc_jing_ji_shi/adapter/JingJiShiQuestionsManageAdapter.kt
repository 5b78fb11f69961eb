/*
 * Lists DuplicateGroup rows from the Room entities. Each row shows the group's classification as
 * its title, its wrong-question count, and a button registered for child clicks.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.room.entity.DuplicateGroup

class JingJiShiQuestionsManageAdapter :
    BaseQuickAdapter<DuplicateGroup, BaseViewHolder>(R.layout.jjs_questions_manage_item) {
    override fun convert(helper: BaseViewHolder?, item: DuplicateGroup?) {
        // Falls back to zero, so a null item or count shows 错题数 0 rather than "null".
        val count = item?.count ?: 0
        if (helper != null) {
            helper.setText(R.id.jjs_questions_manage_title, item?.classification)
            helper.setText(R.id.jjs_questions_manage_count, "错题数 $count")
            helper.addOnClickListener(R.id.jjs_questions_manage_btn)
        }
    }
}
