package com.zenvirio.tv.database.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Row of favorite_channels, one per favourite live channel. channelSource is the channel's stream
 * id and is unique; the columns other than id are NOT NULL, so all three must be set before insert.
 * Fields are public because FavoriteChannelDao_Impl reads and writes them directly.
 */
@Entity(tableName = "favorite_channels", indices = {@Index(value = {"channelSource"}, unique = true)})
public class FavoriteChannel implements Serializable {
    /**
     * Left null on insert, SQLite assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    @NonNull
    public Integer channelSource;
    @NonNull
    public String channelName;
    @NonNull
    public String channelIcon;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(Integer channelSource) {
        this.channelSource = channelSource;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }
}
