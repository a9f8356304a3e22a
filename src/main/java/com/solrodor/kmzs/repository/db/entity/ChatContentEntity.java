/*
 * Room entity for one message row in chat_content, tied through c_id to a row in chat. Besides the
 * text and side flag it stores the asked module's name, code and icon, its thinking text and time,
 * four step codes, a state and a creation time. Deleting the parent chat deletes its rows through
 * the cascade, and c_id is indexed so that lookups and cascades by chat avoid full scans. Entities
 * compare equal by id only, and a display flag lives in memory without being stored.
 */
package com.solrodor.kmzs.repository.db.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Each row's c_id points at a chat id; when that chat row is deleted, SQLite deletes its rows here
 * as well.
 */
@Keep
@Entity(tableName = "chat_content",//表名
        indices = {@Index(value = "c_id")},//创建索引
        foreignKeys = {
                @ForeignKey(//外键
                        entity = ChatEntity.class,  //关联的Entity类
                        parentColumns = "id",//关联父表字段名
                        childColumns = "c_id", //当前字段本表字段名
                        onDelete = ForeignKey.CASCADE)  //父表删除时，本表删除
        })
public class ChatContentEntity {

    // Message states saved in the state column: 0 start, 1 thinking, 2 replying, 3 finish, then 4
    // to 6 for user cancel, error cancel and other error; a new entity starts at STATE_FINISH.
    public final static int STATE_START = 0;

    public final static int STATE_THINKING = 1;

    public final static int STATE_REPLYING = 2;

    public final static int STATE_FINISH = 3;

    public final static int STATE_USER_CANCEL = 4;

    public final static int STATE_ERROR_CANCEL = 5;

    public final static int STATE_OTHER_ERROR = 6;

    // Starts at 0, which Room treats as unset for an autoGenerate key, so an insert lets SQLite
    // assign the next id; any other value is inserted as that id.
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id=0;

    // Id of the owning chat row; the cascade and the index both work on this column.
    @ColumnInfo(name = "c_id")
    private long parentId;

    @ColumnInfo(name = "content")
    @Nullable
    private String content;

    // Side flag kept as an int column and 0 by default; its meaning depends on the values callers
    // store.
    @ColumnInfo(name = "c_left")
    private int isLeft;

    //对应的Ask ID
    @ColumnInfo(name = "ask_id")
    private long askId;

    //对应的ASK UUID
    @ColumnInfo(name = "c_uuid")
    private String askUuid;

    //对应的ASK模块名称
    @ColumnInfo(name = "m_name")
    private String moduleName="";

    //对应的ASK模块Code
    @ColumnInfo(name = "m_code")
    private String code ="";

    //对应的ASK模块ICON
    @ColumnInfo(name = "m_icon")
    private String icon="";

    //对应的Ask模块的思考过程
    @ColumnInfo(name = "m_think")
    private String think="";

    //对应的Ask模块的思考时间
    @ColumnInfo(name = "m_t_time")
    private int thinkTime =0;

    //ASK第一步-模块code
    @ColumnInfo(name = "m_a_code_o")
    private String askCodeOne;

    //ASK第二步-模块code
    @ColumnInfo(name = "m_a_code_t")
    private String askCodeTwo;

    //ASK第三步-模块code
    @ColumnInfo(name = "m_a_code_th")
    private String askCodeThree;

    //ASK第四步-模块code
    @ColumnInfo(name = "m_a_code_f")
    private String askCodeFour;

    //状态，取值见STATE_*常量
    @ColumnInfo(name = "state")
    private int state= STATE_FINISH;

    // Defaults to the moment the object is constructed; when Room loads a row it calls setTime,
    // replacing that default with the stored value.
    @ColumnInfo(name = "time")
    private long time=System.currentTimeMillis();

    // Marked Ignore, so it has no column and is not saved; every entity loaded from the database
    // starts with it true.
    @Ignore
    private boolean isShowThink=true;

    // Only id decides equality, so two unsaved entities that both still have id 0 are equal even
    // when their content differs, and a saved row equals any other instance carrying its id.
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        // Also rejects other types before the cast, so comparing with a ChatEntity returns false
        // instead of throwing.
        if (!(obj instanceof ChatContentEntity)) return false;
        ChatContentEntity chatEntity = (ChatContentEntity) obj;
        return this.getId() == chatEntity.getId();
    }

    public String getAskCodeFour() {
        return askCodeFour;
    }

    public String getAskCodeOne() {
        return askCodeOne;
    }

    public String getAskCodeThree() {
        return askCodeThree;
    }

    public String getAskCodeTwo() {
        return askCodeTwo;
    }

    public long getAskId() {
        return askId;
    }

    public String getAskUuid() {
        return askUuid;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getIsLeft() {
        return isLeft;
    }

    public String getModuleName() {
        return moduleName;
    }

    public long getParentId() {
        return parentId;
    }

    public int getState() {
        return state;
    }

    public String getThink() {
        return think;
    }

    public int getThinkTime() {
        return thinkTime;
    }

    public long getTime() {
        return time;
    }

    public boolean isShowThink() {
        return isShowThink;
    }

    public void setAskCodeFour(String askCodeFour) {
        this.askCodeFour = askCodeFour;
    }

    public void setAskCodeOne(String askCodeOne) {
        this.askCodeOne = askCodeOne;
    }

    public void setAskCodeThree(String askCodeThree) {
        this.askCodeThree = askCodeThree;
    }

    public void setAskCodeTwo(String askCodeTwo) {
        this.askCodeTwo = askCodeTwo;
    }

    public void setAskId(long askId) {
        this.askId = askId;
    }

    public void setAskUuid(String askUuid) {
        this.askUuid = askUuid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    // Content is the column marked Nullable, so passing null stores NULL in the content column.
    public void setContent(@Nullable String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    // Changing the id changes which other entities this one is equal to, because equals compares
    // ids only.
    public void setId(long id) {
        this.id = id;
    }

    public void setIsLeft(int isLeft) {
        this.isLeft = isLeft;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setShowThink(boolean showThink) {
        isShowThink = showThink;
    }

    // No range check is made, so a value outside 0 to 6 is stored exactly as given.
    public void setState(int state) {
        this.state = state;
    }

    public void setThink(String think) {
        this.think = think;
    }

    public void setThinkTime(int thinkTime) {
        this.thinkTime = thinkTime;
    }

    // Overrides the construction-time default; Room also calls this when reading a row.
    public void setTime(long time) {
        this.time = time;
    }

    // Prints every field, including the unstored isShowThink, which makes the in-memory state
    // visible when logging.
    @Override
    public String toString() {
        return "ChatContentEntity{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", content='" + content + '\'' +
                ", isLeft=" + isLeft +
                ", askId=" + askId +
                ", askUuid='" + askUuid + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", code='" + code + '\'' +
                ", icon='" + icon + '\'' +
                ", think='" + think + '\'' +
                ", thinkTime=" + thinkTime +
                ", askCodeOne='" + askCodeOne + '\'' +
                ", askCodeTwo='" + askCodeTwo + '\'' +
                ", askCodeThree='" + askCodeThree + '\'' +
                ", askCodeFour='" + askCodeFour + '\'' +
                ", state=" + state +
                ", time=" + time +
                ", isShowThink=" + isShowThink +
                '}';
    }
}
