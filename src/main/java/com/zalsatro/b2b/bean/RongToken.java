/*
 * Plain public-field holder of a token with state, uid, uname and msg strings.
 */
package com.zalsatro.b2b.bean;

public class RongToken {
    public String token;
    public String state;
    public String uid;
    public String uname;
    public String msg;

    @Override
    public String toString() {
        // state is left out of this text, while the other four fields are printed.
        return "RongToken{" +
                "token='" + token + '\'' +
                ", uid='" + uid + '\'' +
                ", uname='" + uname + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

}
