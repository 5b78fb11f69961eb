package com.example.module_zqc_jing_ji_shi.utils

import android.content.Context
import androidx.core.text.HtmlCompat
import java.io.File

/**
 * 经济师工具类
 */
object JJSUtils {

    /**
     * 去掉 HTML 标签和实体，返回纯文本；null 返回 ""。
     * 例如 "<p>A&nbsp;&lt;&nbsp;B</p>" 变成 "A < B"。
     */
    fun removeHtmlEntities(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .toString()
            .replace('\u00A0', ' ')
            .trim()
    }

    /**
     * 读取某个 Tab 的本地题目缓存；没有文件时返回 ""。
     */
    fun readJsonFromFile(context: Context, tabPosition: Int): String {
        val file = jsonFile(context, tabPosition)
        return if (file.exists()) file.readText(Charsets.UTF_8) else ""
    }

    /**
     * 保存某个 Tab 的题目缓存（覆盖旧文件）
     */
    fun saveJsonToFile(context: Context, tabPosition: Int, json: String) {
        jsonFile(context, tabPosition).writeText(json, Charsets.UTF_8)
    }

    /**
     * 删除某个 Tab 的题目缓存
     */
    fun deleteJsonFile(context: Context, tabPosition: Int) {
        jsonFile(context, tabPosition).delete()
    }

    /**
     * 取 url 最后一个 '/' 之后的部分，如 ".../jjs/exercises/101" 得到 "101"
     */
    fun extractLastSegment(url: String): String = url.substringAfterLast('/')

    // 每个 Tab 一个文件，放在应用私有目录
    private fun jsonFile(context: Context, tabPosition: Int): File =
        File(context.filesDir, "jjs_exercises_tab_$tabPosition.json")
}
