/*
 * Reads and writes WrongQuestion rows: inserts, fetches one classification's rows, watches
 * per-classification counts as a Flow, and deletes rows matching uid, randomIndex and
 * classification.
 */
package com.example.module_zqc_jing_ji_shi.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.example.module_zqc_jing_ji_shi.room.entity.DuplicateGroup
import com.example.module_zqc_jing_ji_shi.room.entity.WrongQuestion

import kotlinx.coroutines.flow.Flow

@Dao
interface WrongQuestionInfoDao {
    // 插入操作  使用suspend来表示该方法是一个挂起方法，当被调用时，
    //它不会阻塞其他的协程，直到得到数据库查询返回结果，
    // 它就立即切换回到原协程，并返回调查询返回的数据
    // 查询操作  在数据库操作中会做一个耗时的阻塞任务，所以采用suspend
    @Insert
    suspend fun insertWrongQuestion(vararg wrongQuestion: WrongQuestion)

    @Query("SELECT * FROM WrongQuestion WHERE classification = :classification")
    suspend fun getQuestionsByType(classification: String): List<WrongQuestion>

    /**
     * The Flow emits again whenever WrongQuestion changes, and the classification and count
     * columns fill DuplicateGroup's fields; three rows of one classification give count 3.
     */
    @Query("SELECT classification, COUNT(*) as count FROM WrongQuestion GROUP BY classification HAVING COUNT(*) > 0")
    fun getDuplicateGroups(): Flow<List<DuplicateGroup>>

    /**
     * All three columns must match, so a mismatch on any deletes nothing and raises no error.
     */
    @Query("DELETE FROM WrongQuestion WHERE uid = :uid AND randomIndex = :randomIndex AND classification = :classification")
    suspend fun deleteByUidAndRandomIndexAndClassification(uid: Int, randomIndex: Int, classification: String)
}
