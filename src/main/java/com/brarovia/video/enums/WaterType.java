/*
 * Watermark styles (floating, fixed, marquee, none, full-screen text), each with a fixed int code
 * from 0 to 4.
 */
package com.brarovia.video.enums;

/**
 * 水印类型
 */
public enum WaterType {
    //浮动文本水印
    FLOAT_TYPE(0),
    //固定文本水印
    FIXED_TYPE(1),
    //固定跑马灯水印
    MARQUEE(2),
    //没有水印
    NONE(3),
    //全屏满文字水印
    EVERY_WHERE(4);

    private final int waterType;

    public int getWaterType() {
        return waterType;
    }

    WaterType(int waterType) {
        this.waterType = waterType;
    }
}
