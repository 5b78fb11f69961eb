package com.example.module_zqc_jing_ji_shi.network

import com.example.module_zqc_jing_ji_shi.entity.CourseResponse
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 经济师接口。路径相对 baseUrl（不以 '/' 开头）。
 */
interface ZqcJingJiShiService {

    /** 课程视频列表 */
    @GET("jjs/course/videos")
    suspend fun getJjsCourseVideo(): List<VideoCourseResponse>

    /** 习题分类列表 */
    @GET("jjs/course/types")
    suspend fun getJjsCourseTypeList(): List<CourseResponse>

    /** 某个习题集的题目 */
    @GET("jjs/exercises/{id}")
    suspend fun getExercisesDetailList(@Path("id") id: String): List<ExercisesResponse>
}
