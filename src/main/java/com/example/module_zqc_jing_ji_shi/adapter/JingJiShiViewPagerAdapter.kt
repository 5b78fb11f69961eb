/*
 * Feeds a ViewPager2 with one JingJishiViewpageFragment per course. setCourseList replaces the
 * whole list and refreshes the pager. createFragment removes any parenthesised text from the
 * course name, then passes that name, a page number starting at 1, and the course url.
 */
package com.example.module_zqc_jing_ji_shi.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.module_zqc_jing_ji_shi.entity.CourseResponse
import com.example.module_zqc_jing_ji_shi.first_page.JingJishiViewpageFragment

class JingJiShiViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private var courseList: List<CourseResponse> = listOf()

    fun setCourseList(courses: List<CourseResponse>) {
        courseList = courses
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = courseList.size

    override fun createFragment(position: Int): Fragment {
        val course = courseList[position]
        // Matches "(", then one or more characters other than ")", then ")". So "Economics (Basic)
        // " becomes "Economics" after the trim, while an empty "()" or full-width brackets are
        // left in place.
        val regex = "\\([^)]+\\)".toRegex()
        // 使用replace函数删除括号及其内容，并用trim去除前后空格
        val result = regex.replace(course.name, "").trim()
        return JingJishiViewpageFragment.newInstance(
            result, position + 1,
            course.url
        )
    }

    /**
     * Ids equal positions, so ViewPager2 treats the page at a given index as the same item across
     * setCourseList calls. It does not call createFragment again for that index while the existing
     * fragment is kept.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()  // 返回位置作为ID
    }
}
