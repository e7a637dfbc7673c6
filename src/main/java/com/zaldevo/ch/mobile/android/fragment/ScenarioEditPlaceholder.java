/*
 * Empty class with no members; ScenarioEditFragment constructs one and discards it.
 */
package com.zaldevo.ch.mobile.android.fragment;

final class ScenarioEditPlaceholder {
}
