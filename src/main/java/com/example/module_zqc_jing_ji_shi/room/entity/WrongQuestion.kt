package com.example.module_zqc_jing_ji_shi.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse

// Room数据表
@Entity
data class WrongQuestion(
    //主键，设置自增
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    // 随机下标，重复的题目会有相同的下标
    val randomIndex: Int,
    // 题目类型
    val classification: String,
    // 具体题目类型
    val questionTypes: String,
    // 题目
    val question: String,
    // 选项
    val options: MutableList<ExercisesResponse.Option>,
    // 答案
    val answer: String,
    // 解析
    val analysis: String
)
