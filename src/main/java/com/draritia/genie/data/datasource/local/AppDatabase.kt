/*
 * Room database whose one accessor hands out the WritingDao for writing records.
 */
package com.draritia.genie.data.datasource.local

import androidx.room.RoomDatabase
import writing.data.WritingDao

/**
 * 写作数据库 "writer.db"，实现为 AppDatabase_Impl
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getWritingRecordDao(): WritingDao
}
