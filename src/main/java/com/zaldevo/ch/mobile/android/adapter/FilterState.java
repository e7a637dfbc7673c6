package com.zaldevo.ch.mobile.android.adapter;

import java.util.List;

/**
 * Holds the filtered items and the query that produced them
 */
final class FilterState {
    /**
     * Both fields are read together when the results are published.
     */
    List items = null;
    String query = "";
}
