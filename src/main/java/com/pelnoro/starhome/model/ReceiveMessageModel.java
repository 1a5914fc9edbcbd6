/*
 * Holds a single notice_type String with a getter and a setter. It is null until set.
 */
package com.pelnoro.starhome.model;

public class ReceiveMessageModel {

    private String notice_type;

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getNotice_type() {
        return notice_type;
    }
}
