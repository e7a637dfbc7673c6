package com.zaldevo.ch.mobile.android.util;

import java.util.Comparator;

/**
 * Orders strings the way people read them: runs of digits compare by their number, the rest
 * without regard to case. For example "2 min" comes before "10 min".
 */
public final class AlphanumericComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        String s1 = (String) o1;
        String s2 = (String) o2;
        int i1 = 0;
        int i2 = 0;
        while (i1 < s1.length() && i2 < s2.length()) {
            String chunk1 = nextChunk(s1, i1);
            String chunk2 = nextChunk(s2, i2);
            i1 += chunk1.length();
            i2 += chunk2.length();
            int result;
            if (Character.isDigit(chunk1.charAt(0)) && Character.isDigit(chunk2.charAt(0))) {
                result = new java.math.BigInteger(chunk1).compareTo(new java.math.BigInteger(chunk2));
            } else {
                result = chunk1.compareToIgnoreCase(chunk2);
            }
            if (result != 0) {
                return result;
            }
        }
        return (s1.length() - i1) - (s2.length() - i2);
    }

    /**
     * The run of digits or of other characters that starts at index.
     */
    private static String nextChunk(String s, int index) {
        boolean digit = Character.isDigit(s.charAt(index));
        int end = index + 1;
        while (end < s.length() && Character.isDigit(s.charAt(end)) == digit) {
            end++;
        }
        return s.substring(index, end);
    }
}
