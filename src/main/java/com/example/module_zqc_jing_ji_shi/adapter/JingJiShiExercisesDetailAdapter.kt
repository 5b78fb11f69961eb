/*
 * Shows one answer option per row: the option key and its text, each passed through
 * JJSUtils.removeHtmlEntities before it is displayed.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse
import com.example.module_zqc_jing_ji_shi.utils.JJSUtils

class JingJiShiExercisesDetailAdapter :
    BaseQuickAdapter<ExercisesResponse.Option, BaseViewHolder>(R.layout.jjs_exercises_detail_option_item) {
    override fun convert(helper: BaseViewHolder?, item: ExercisesResponse.Option?) {
        if (helper != null) {
            // The cleaned key gets a trailing " .", so a key A appears as "A ." to the left of the
            // option text. A null item passes a null key to the cleaner.
            helper.setText(R.id.jjs_exercise_option, JJSUtils.removeHtmlEntities(item?.key)+" .")
            helper.setText(R.id.jjs_exercise_option_desc, JJSUtils.removeHtmlEntities(item?.value))
        }
    }
}
