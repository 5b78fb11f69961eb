package com.example.module_zqc_jing_ji_shi.entity

/**
 * 一道习题。字段名即 JSON 字段名（Gson 读写、本地缓存都依赖它）。
 */
data class ExercisesResponse(
    // 题目类型，如 "单选题"、"多选题"
    val questionTypes: String,
    // 题目（可能含 HTML）
    val question: String,
    // 选项
    val options: MutableList<Option>,
    // 答案：单选如 "B"，多选为选项key拼接，如 "ACD"
    val answer: String,
    // 解析（可能含 HTML）
    val analysis: String
) {
    /**
     * 选项：key 如 "A"，value 为选项内容
     */
    data class Option(
        val key: String,
        val value: String
    )
}
