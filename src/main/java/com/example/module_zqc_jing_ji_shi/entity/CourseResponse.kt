package com.example.module_zqc_jing_ji_shi.entity

/**
 * 习题分类（一个Tab）
 * name 分类名称，可能带括号部分，如 "经济基础知识(初级)"
 * url  分类地址，最后一段是习题集id
 */
data class CourseResponse(
    val name: String,
    val url: String
)
