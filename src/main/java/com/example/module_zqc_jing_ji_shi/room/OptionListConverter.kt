/*
 * Lets Room keep an option list in one text column by turning it into a JSON array string with
 * Gson and parsing it back.
 */
package com.example.module_zqc_jing_ji_shi.room

import androidx.room.TypeConverter
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OptionListConverter {
    @TypeConverter
    fun fromOptionList(optionList: List<ExercisesResponse.Option>): String {
        return Gson().toJson(optionList)
    }

    @TypeConverter
    fun toOptionList(optionListString: String): List<ExercisesResponse.Option> {
        // The TypeToken keeps the Option element type, which erasure would drop.
        val listType = object : TypeToken<List<ExercisesResponse.Option>>() {}.type
        return Gson().fromJson(optionListString, listType)
    }
}
