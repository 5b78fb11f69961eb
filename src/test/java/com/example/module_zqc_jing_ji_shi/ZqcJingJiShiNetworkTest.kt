/*
 * Calls the three network methods against the local content server and checks the decoded results.
 * network() sets baseUrl right after construction but before any request, which is enough because
 * the service is created lazily from baseUrl on first use.
 */
package com.example.module_zqc_jing_ji_shi

import com.example.module_zqc_jing_ji_shi.network.ZqcJingJiShiNetwork
import com.example.module_zqc_jing_ji_shi.utils.JJSUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The three calls against the local content server. */
@RunWith(RobolectricTestRunner::class)
class ZqcJingJiShiNetworkTest {
    private fun network() = ZqcJingJiShiNetwork().also { ZqcJingJiShiNetwork.baseUrl = server.url() }

    @Test
    fun courseTypesLeadToTheirExercises() = runBlocking {
        val network = network()
        val types = network.getJjsCourseTypeList()
        assertEquals("经济基础知识(初级)", types[0].name)
        // The exercise-set id is the last path segment of the type's url.
        val exercises = network.getExercisesDetailList(JJSUtils.extractLastSegment(types[0].url))
        assertEquals(5, exercises.size)
        assertEquals(listOf("A", "B", "C", "D"), exercises[0].options.map { it.key })
        // At least one question is multiple choice, with an answer made of several keys.
        assertTrue(exercises.any { it.answer.length > 1 })
    }

    @Test
    fun courseVideosCarryTheirEpisodes() = runBlocking {
        val courses = network().getJjsCourseVideo()
        assertEquals(listOf(3, 4, 3), courses.map { it.sub.size })
        // Episode video URLs are absolute and point at the same server.
        assertTrue(courses[1].sub[0].video.startsWith(server.url()))
    }

    @Test
    fun anUnknownExerciseSetIsAnHttpError() = runBlocking {
        // Retrofit raises HttpException for a non-2xx reply; set 999 is unknown to the server,
        // giving 404.
        val error = runCatching { network().getExercisesDetailList("999") }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
    }
}
