/*
 * Holder of a user's id, token, name, image and contact strings, all public and possibly null.
 */
package com.zalsatro.b2b.bean;

public class UserInfo {
    public String uid;
    public String token;
    public String uname;
    public String img;
    public String contacts;
    public String mobile;

    /**
     * Contacts and mobile are not included in the output.
     */
    @Override
    public String toString() {
        // Null fields print as the word null, e.g. uid='null'.
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", uname='" + uname + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
