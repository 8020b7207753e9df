package com.zalsatro.b2b;

/**
 * 全局数值
 */
public class Globals {
    /**
     * Height in px of the status bar that the translucent title bars draw under; set at app start.
     */
    public static int topOffset;
}
