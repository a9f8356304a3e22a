/*
 * Groups an id, topic and nullable time as Room-mapped columns; without @Entity, Room creates no
 * table for this class.
 */
package app.db.entity;

import androidx.room.ColumnInfo;

/**
 * 主题记录。
 */
public final class TopicRecord {

    /**
     * 记录的 ID。
     */
    @ColumnInfo(name = "id")
    public long id = 0;

    /**
     * 文章主题。
     */
    @ColumnInfo(name = "topic")
    public String topic;

    /**
     * 记录时间戳。
     */
    @ColumnInfo(name = "time")
    public Long time;

    @Override
    
    public String toString() {
        // A missing time prints as null.
        return "Topic{" + "id='" + id + "'" + ", topic=" + topic + ", time='" + time + "'" + '}';
    }
}
