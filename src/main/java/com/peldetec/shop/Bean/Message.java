package com.peldetec.shop.Bean;

/**
 * One row of the merged message list. Type 0 is a system notice (title, no id or read state),
 * type 1 a personal notice (read 1 = unread).
 */
public class Message {
    private int id;
    private int type;
    private int read;
    private long time;
    private String title;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
