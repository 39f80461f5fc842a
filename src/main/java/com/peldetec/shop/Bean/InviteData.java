/*
 * Holds an invite page's data as plain mutable fields, each read and written through a matching
 * getter and setter with no checks or conversions. Amounts and counts such as ATOS, RMB,
 * atoshiAmount and directInviteeNumber are kept as Strings, so any arithmetic or comparison needs
 * the caller to parse them first. The nested HeadAndNameListBean type describes one entry of
 * headAndNameList.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class InviteData {

    private String url;
    private String userName;
    /**
     * Like the other amount fields here, ATOS is a String; an unset value reads as null rather
     * than zero, and the setter stores any text unchanged.
     */
    private String ATOS;
    private String RMB;
    private String atoshiAmount;
    private String directInviteeNumber;
    private String inviteCode;
    private String atoshiAwardToRmb;
    private String atoshiAwardAmount;
    private String registerUrl;
    private String newUrl;
    /**
     * Stored by reference: setHeadAndNameList keeps the list it is given and getHeadAndNameList
     * returns that same list, so edits made through either side show in the other; it stays null
     * until set.
     */
    private List<HeadAndNameListBean> headAndNameList;
    /**
     * wenAnList is held by reference like headAndNameList; the getter hands back the stored list
     * itself, not a copy.
     */
    private List<String> wenAnList;

    public String getNewUrl() {
        return newUrl;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public List<String> getWenAnList() {
        return wenAnList;
    }

    public void setWenAnList(List<String> wenAnList) {
        this.wenAnList = wenAnList;
    }

    public String getAtoshiAwardToRmb() {
        return atoshiAwardToRmb;
    }

    public void setAtoshiAwardToRmb(String atoshiAwardToRmb) {
        this.atoshiAwardToRmb = atoshiAwardToRmb;
    }

    public String getAtoshiAwardAmount() {
        return atoshiAwardAmount;
    }

    public void setAtoshiAwardAmount(String atoshiAwardAmount) {
        this.atoshiAwardAmount = atoshiAwardAmount;
    }

    public String getRMB() {
        return RMB;
    }

    public void setRMB(String RMB) {
        this.RMB = RMB;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getATOS() {
        return ATOS;
    }

    public void setATOS(String ATOS) {
        this.ATOS = ATOS;
    }

    public String getDirectInviteeNumber() {
        return directInviteeNumber;
    }

    public void setDirectInviteeNumber(String directInviteeNumber) {
        this.directInviteeNumber = directInviteeNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAtoshiAmount() {
        return atoshiAmount;
    }

    public void setAtoshiAmount(String atoshiAmount) {
        this.atoshiAmount = atoshiAmount;
    }

    public List<HeadAndNameListBean> getHeadAndNameList() {
        return headAndNameList;
    }

    public void setHeadAndNameList(List<HeadAndNameListBean> headAndNameList) {
        this.headAndNameList = headAndNameList;
    }

    /**
     * One entry of headAndNameList, carrying head, name and number as Strings; as a static nested
     * class it can be created without an InviteData instance.
     */
    public static class HeadAndNameListBean {

        private String head;
        private String name;
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
