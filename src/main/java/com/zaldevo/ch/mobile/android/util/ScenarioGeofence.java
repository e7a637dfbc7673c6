package com.zaldevo.ch.mobile.android.util;

/**
 * The area of a location scenario: a circle of radius metres around latitude and longitude.
 * action is true for a scenario run on entering the area, false on leaving it; userNames are the
 * ";"-separated users whose location counts, null for everyone.
 */
public final class ScenarioGeofence {
    public long    scenarioId;
    public boolean action;
    public double  latitude;
    public double  longitude;
    public double  radius;
    public String  userNames;
}
