package com.solrodor.kmzs.repository.db.entity;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Keep
@Entity(tableName = "chat")
public class ChatEntity {

    /**
     * Zero means unassigned, so an insert lets SQLite choose the id.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id=0;

    @ColumnInfo(name = "s_id")
    private String sessionId;

    @ColumnInfo(name = "topic")
    private String topic;
    /**
     * Defaults to construction time; Room replaces it with the stored value through setTime when a
     * row is read.
     */
    @ColumnInfo(name = "time")
    private long time=System.currentTimeMillis();

    public long getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }

    public String getTopic() {
        return topic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public String toString() {
        return "ChatEntity{" +
                "id=" + id +
                ", sessionId='" + sessionId + '\'' +
                ", topic='" + topic + '\'' +
                ", time=" + time +
                '}';
    }
}
