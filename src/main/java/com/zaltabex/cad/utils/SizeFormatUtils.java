package com.zaltabex.cad.utils;

public class SizeFormatUtils {

    /**
     * Units switch at 1000 × 1024 steps. 999 gives "999B", and 1000 gives "0.98Kb". Values of
     * 1048576000 and above are size/1024³ labelled "G", so 1048576000 gives "0.98G".
     */
    public static String getFormatSize(long size) {
        double kiloByte = size / 1024.0;
        if (size < 1024) {
            if (size < 1000) {
                return size + "B";
            }
            return String.format("%.2f", kiloByte) + "Kb";
        }

        double megaByte = kiloByte / 1024.0;
        if (size < 1048576) {
            if (size < 1024000) {
                return String.format("%.2f", kiloByte) + "Kb";
            }
            return String.format("%.2f", megaByte) + "M";
        }

        double gigaByte = megaByte / 1024.0;
        if (size < 1048576000) {
            return String.format("%.2f", megaByte) + "M";
        }

        return String.format("%.2f", gigaByte) + "G";
    }


}
