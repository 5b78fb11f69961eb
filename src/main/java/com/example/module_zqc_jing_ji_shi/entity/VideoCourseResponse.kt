/*
 * Models a video course and its episodes; an episode goes into a Parcel as three strings and comes
 * back through CREATOR in the same order.
 */
package com.example.module_zqc_jing_ji_shi.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频课程：标题、封面和分集列表
 */
data class VideoCourseResponse(
    val title: String,
    val cover: String,
    val sub: List<SubEntity>
) {
    /**
     * 单集视频。手写 Parcelable，用于通过 Intent 传给视频详情页。
     */
    data class SubEntity(
        val title: String,
        val cover: String,
        val video: String
    ) : Parcelable {

        // 写入顺序必须与 CREATOR 中的读取顺序一致
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(cover)
            dest.writeString(video)
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubEntity> = object : Parcelable.Creator<SubEntity> {
                // Gson 可能留下 null 字段，读回时用空串代替
                override fun createFromParcel(source: Parcel): SubEntity = SubEntity(
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: ""
                )

                // Gives an array of nulls that the framework fills in when it reads a list of
                // episodes.
                override fun newArray(size: Int): Array<SubEntity?> = arrayOfNulls(size)
            }
        }
    }
}
