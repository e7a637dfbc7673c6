/*
 * A Login subclass that adds no members; everything is inherited.
 */
package com.zaldevo.ch.mobile.android;

public class LandscapeLogin extends Login {
}
