/*
 * Renders one numbered button per exercise row and registers it for child-click callbacks. The
 * item's own fields are never read; only the row position is used.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_zqc_jing_ji_shi.R
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse

class JingJiShiExercisesAdapter :
    BaseQuickAdapter<ExercisesResponse, BaseViewHolder>(R.layout.jjs_exercises_item) {
    override fun convert(helper: BaseViewHolder?, item: ExercisesResponse?) {
        if (helper != null) {
            helper.addOnClickListener(R.id.jjs_exercise_btn)
            // The label is the position plus one, put into the exercise_button_text format string,
            // so the first row shows 1.
            helper.getView<Button>(R.id.jjs_exercise_btn)
                .text = helper.itemView.context.getString(R.string.exercise_button_text, helper.absoluteAdapterPosition+1)
        }
    }
}
