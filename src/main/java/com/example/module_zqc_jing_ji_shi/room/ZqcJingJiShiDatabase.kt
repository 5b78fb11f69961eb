/*
 * Declares the Room database with the single WrongQuestion table, using OptionListConverter for
 * option lists, and hands out one lazily built instance named zqc_jjs_database through which
 * callers reach the DAO.
 */
package com.example.module_zqc_jing_ji_shi.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.example.module_zqc_jing_ji_shi.room.dao.WrongQuestionInfoDao
import com.example.module_zqc_jing_ji_shi.room.entity.WrongQuestion

@Database(// entities就是表实体数组，version就是版本号
    entities = [WrongQuestion::class], version = 1
    //是数据库中表实体之类的集合数组，我们只有一个
)
@TypeConverters(OptionListConverter::class)
abstract class ZqcJingJiShiDatabase : RoomDatabase(){
    companion object {
        private var instance: ZqcJingJiShiDatabase? = null
        /**
         * Synchronized so two threads calling at once cannot both build a database; the
         * application context keeps the instance from holding an Activity.
         */
        @Synchronized fun getDatabase(context: Context): ZqcJingJiShiDatabase {
            instance?.let {
                return it
            }
            return Room.databaseBuilder(
                context.applicationContext,
                ZqcJingJiShiDatabase::class.java,
                "zqc_jjs_database"
            ).build().apply {
                instance = this
            }
        }
    }
    abstract fun wrongQuestionInfoDao(): WrongQuestionInfoDao
}
