/*
 * Splits a millisecond duration into two-digit hour, minute and second strings for a clock
 * display, dropping leftover milliseconds first.
 */
package com.veldavio.qixing.teacher.util;

public class FormatTimeUtil {

    public static String formatTimeH(Integer time) {
        String hour;
        int t = time / 1000;
        // Hours are not wrapped, so 100 hours gives "100". For 3725000 ms, t is 3725, giving "01",
        // "02" and "05". A null Integer throws on unboxing.
        int h = (t / 60) / 60;
        if (h < 10) {
            hour = "0" + h;
        } else {
            hour = h + "";
        }
        return hour ;
    }

    public static String formatTimeM(Integer time) {
        String minute;
        int t = time / 1000;
        int m = (t / 60) % 60;
        if (m < 10) {
            minute = "0" + m;
        } else {
            minute = m + "";
        }
        return minute ;
    }

    public static String formatTimeS(Integer time) {
        String minute;
        int t = time / 1000;
        int s = t % 60;
        if (s < 10) {
            minute = "0" + s;
        } else {
            minute = s + "";
        }
        return minute ;
    }
}
