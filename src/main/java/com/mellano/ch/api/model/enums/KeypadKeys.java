/*
 * Keypad keys 2 through 8, each holding its digit as a string; getKeys builds a new list of those
 * digits in declaration order, "2" to "8".
 */
package com.mellano.ch.api.model.enums;

import java.util.ArrayList;
import java.util.List;

public enum KeypadKeys {

    key2("2"),
    key3("3"),
    key4("4"),
    key5("5"),
    key6("6"),
    key7("7"),
    key8("8");

    private final String key;

    private KeypadKeys(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public static List<String> getKeys() {
        List<String> returnList = new ArrayList<String>();
        for (KeypadKeys key : KeypadKeys.values()) {
            returnList.add(key.getKey());
        }
        return returnList;
    }
}
