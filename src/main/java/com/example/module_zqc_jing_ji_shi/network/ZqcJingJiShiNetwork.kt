package com.example.module_zqc_jing_ji_shi.network

import com.example.module_zqc_jing_ji_shi.entity.CourseResponse
import com.example.module_zqc_jing_ji_shi.entity.ExercisesResponse
import com.example.module_zqc_jing_ji_shi.entity.VideoCourseResponse

/**
 * 经济师网络请求入口
 */
class ZqcJingJiShiNetwork {

    /**
     * First use reads baseUrl, so a URL assigned before a screen starts is the one used.
     */
    private val service by lazy {
        JingJiShiServiceCreator.createRequestApi<ZqcJingJiShiService>(baseUrl)
    }

    /** 获取课程视频 */
    suspend fun getJjsCourseVideo(): List<VideoCourseResponse> = service.getJjsCourseVideo()

    /** 获取习题分类 */
    suspend fun getJjsCourseTypeList(): List<CourseResponse> = service.getJjsCourseTypeList()

    /** 获取某个习题集的题目 */
    suspend fun getExercisesDetailList(id: String): List<ExercisesResponse> =
        service.getExercisesDetailList(id)

    companion object {
        /**
         * 内容服务地址，默认是本机的内容服务替身；Retrofit 要求以 '/' 结尾。
         */
        var baseUrl = "http://localhost:8765/"
    }
}
