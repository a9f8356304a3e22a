/*
 * Room database implementation for one table, writing_records: it sets up change tracking for that
 * table, clears it on request, supplies the open delegate, and hands out a single lazily created
 * DAO. It declares no auto-migrations and no auto-migration specs, and registers the DAO with an
 * empty list of required type converters.
 */
package com.draritia.genie.data.datasource.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.generated.WritingDbOpenDelegate
import writing.data.WritingDao
import writing.data.WritingRecordDao
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    public override fun createInvalidationTracker(): InvalidationTracker {
      val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
      val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
      // Only writing_records is tracked, with no shadow or view tables, so observers are notified
      // only when that table changes.
      return InvalidationTracker(this, shadowTablesMap, viewTables, "writing_records")
    }

    public override fun clearAllTables() {
      super.performClear(false, "writing_records")
    }

    protected override fun createOpenDelegate(): RoomOpenDelegateMarker = WritingDbOpenDelegate(this)

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
      val map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
      map.put(WritingDao::class, emptyList())
      return map
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * The lazy delegate builds one WritingRecordDao per database instance, on the first call to
     * getWritingRecordDao, and returns that same object on every later call.
     */
    private val writingRecordDaoLazy: Lazy<WritingDao> = lazy {
      WritingRecordDao(this)
    }

    public override fun getWritingRecordDao(): WritingDao = writingRecordDaoLazy.value

    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
  }
