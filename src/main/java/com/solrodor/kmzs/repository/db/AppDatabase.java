/*
 * Room database over the chat and chat_content tables at schema version 1 with schema export
 * turned off. Room generates the subclass and the bodies of the two abstract DAO getters.
 */
package com.solrodor.kmzs.repository.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solrodor.kmzs.repository.db.entity.ChatContentEntity;
import com.solrodor.kmzs.repository.db.entity.ChatEntity;

import app.chat.db.ChatContentDao;
import app.chat.db.ChatDao;

@Database(entities = {ChatEntity.class, ChatContentEntity.class},//实体类数组
        version = 1,//版本号
        exportSchema = false)//是否支持自动导出架构  默认true
public abstract class AppDatabase extends RoomDatabase {//必须是抽象类  继承RoomDatabase
    public abstract ChatDao chatContentDao();
    public abstract ChatContentDao chatDao();
}
