/*
 * Room database implementation over the chat and chat_content tables: the open delegate comes from
 * ChatDatabaseDelegate, the invalidation tracker observes both tables, and the two DAO
 * implementations are built on first request and reused afterwards. No type converters,
 * auto-migration specs or auto-migrations are declared, so all three lookups return empty
 * collections.
 */
package com.solrodor.kmzs.repository.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import app.db.ChatDatabaseDelegate

import app.chat.db.ChatContentDao
import app.chat.db.ChatContentDaoImpl
import app.chat.db.ChatDao
import app.chat.db.ChatDaoImpl

import kotlin.reflect.KClass

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still yield a single
   * ChatDaoImpl bound to this database.
   */
  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDaoImpl(this)
  }

  private val _chatContentDao: Lazy<ChatContentDao> = lazy {
    ChatContentDaoImpl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    return ChatDatabaseDelegate(this)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no shadow tables or views are declared; only chat and
    // chat_content are observed.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat", "chat_content")
  }

  public override fun clearAllTables() {
    // Clears only the two tables listed here, matching the set the invalidation tracker observes.
    super.performClear(true, "chat", "chat_content")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ChatDao::class, emptyList())
    _typeConvertersMap.put(ChatContentDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun chatContentDao(): ChatDao = _chatDao.value

  public override fun chatDao(): ChatContentDao = _chatContentDao.value
}
