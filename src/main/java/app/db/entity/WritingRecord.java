/*
 * Defines the Room table writing_records, one row per written piece with user, topic, body and
 * creation time. An id of 0 lets Room assign the key on insert. createdAt is stamped when the
 * object is constructed, so a row keeps the object's creation time rather than its insertion time.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 写作记录表实体类。
 */
@Entity(tableName = "writing_records")
public final class WritingRecord {

    /**
     * 记录的唯一 ID，自动生成。
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id = 0;

    /**
     * 用户 ID。
     */
    @ColumnInfo(name = "user_id", defaultValue = "")
    public String userId = "";

    /**
     * 文章主题。
     */
    @ColumnInfo(name = "topic", defaultValue = "")
    public String topic = "";

    /**
     * 文章正文。
     */
    @ColumnInfo(name = "content", defaultValue = "")
    public String content = "";

    /**
     * 记录创建时间戳，毫秒。
     */
    @ColumnInfo(name = "time")
    public long createdAt = System.currentTimeMillis();

    @Override
    
    public String toString() {
        // Field createdAt is labelled time here, matching its column name.
        return new StringBuilder("WritingRecord{id=").append(id).append(", content='").append(content)
                .append("', userId='").append(userId)
                .append("', topic='").append(topic)
                .append("', time=").append(createdAt).append('}').toString();
    }
}
