/*
 * Checks the text and cache helpers: HTML tags and entities become plain text, with a non-breaking
 * space turned into a space and null giving "", the last URL segment is empty after a trailing
 * slash, and each tab's cache file is separate.
 */
package com.example.module_zqc_jing_ji_shi

import com.example.module_zqc_jing_ji_shi.utils.JJSUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies HtmlCompat's Android parsing and an application files directory.
 */
@RunWith(RobolectricTestRunner::class)
class JJSUtilsTest {
    @Test
    fun htmlTagsAndEntitiesBecomePlainText() {
        assertEquals("A < B & C > \"D\"", JJSUtils.removeHtmlEntities("<p>A&nbsp;&lt;&nbsp;<b>B</b> &amp; C &gt; &quot;D&quot;</p>"))
        assertEquals("", JJSUtils.removeHtmlEntities(null))
    }

    @Test
    fun lastSegmentIsTheIdAfterTheLastSlash() {
        assertEquals("101", JJSUtils.extractLastSegment("http://localhost:8765/jjs/exercises/101"))
        assertEquals("", JJSUtils.extractLastSegment("http://localhost:8765/jjs/exercises/"))
    }

    @Test
    fun eachTabHasItsOwnCacheFileAndNoFileReadsEmpty() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("", JJSUtils.readJsonFromFile(context, 1))
        JJSUtils.saveJsonToFile(context, 1, "[1]")
        JJSUtils.saveJsonToFile(context, 2, "[2]")
        // Overwriting tab 1 replaces its content and leaves tab 2's file unchanged.
        JJSUtils.saveJsonToFile(context, 1, "[1,1]")
        assertEquals("[1,1]", JJSUtils.readJsonFromFile(context, 1))
        JJSUtils.deleteJsonFile(context, 1)
        assertEquals("", JJSUtils.readJsonFromFile(context, 1))
        // Deleting tab 1's file makes it read as "" again while tab 2 keeps "[2]".
        assertEquals("[2]", JJSUtils.readJsonFromFile(context, 2))
    }
}
