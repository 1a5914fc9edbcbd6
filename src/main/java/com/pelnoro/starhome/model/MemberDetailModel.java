/*
 * Holds one member's profile data together with a status code. It stores identifiers, sex,
 * hometown, nickname, fans and praise counts, picture addresses and an int named is_attention.
 * There is no logic beyond getters and setters.
 */
package com.pelnoro.starhome.model;

public class MemberDetailModel {

    private String city_id;
    private String uid;
    private int err_code;
    private String sex;
    private String hometown;
    private String nickname;
    /**
     * fans and praise are Strings, so displaying them needs no conversion but arithmetic on them
     * needs parsing.
     */
    private String fans;
    private String bk_pic;
    private String my_pic;
    private String praise;

    /**
     * is_attention is declared below its accessors. Unlike most fields here it is an int, and it
     * reads 0 until set.
     */
    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    private  int is_attention;
    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setBk_pic(String bk_pic) {
        this.bk_pic = bk_pic;
    }

    public void setMy_pic(String my_pic) {
        this.my_pic = my_pic;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getUid() {
        return uid;
    }

    public int getErr_code() {
        return err_code;
    }

    public String getSex() {
        return sex;
    }

    public String getHometown() {
        return hometown;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFans() {
        return fans;
    }

    public String getBk_pic() {
        return bk_pic;
    }

    public String getMy_pic() {
        return my_pic;
    }

    public String getPraise() {
        return praise;
    }


}
