package com.teldalin.custom.utils;

import java.util.Random;

/**
 * Watch-count text shown under a video, in thousands, e.g. "3.6千人观看".
 */
public class WatchUtils {
    private static final Random RANDOM = new Random();

    public static CharSequence getThousandSee() {
        return (1 + RANDOM.nextInt(9)) + "." + RANDOM.nextInt(10) + "千人观看";
    }
}
