/*
 * Builds a table from CameraCommand ordinals to fixed case numbers 1 through 10, so a switch can
 * branch on stable integers. Commands not listed here keep the default 0.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.mellano.ch.api.gateway.CameraCommand;

// Maps each camera command to its switch case index
final class CameraCommandOrdinalMap
{
    /**
     * Sized to the number of enum constants and indexed by ordinal(), so any constant not assigned
     * below stays 0, which none of the numbers 1 to 10 uses.
     */
    static final int[] commandIndex = new int[CameraCommand.values().length];

    static
    {
        // Each assignment has its own try so that a NoSuchFieldError for one constant absent at
        // run time skips only that entry and the others still fill.
        try {
            commandIndex[CameraCommand.MOVE_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.MOVE_DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.MOVE_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.MOVE_RIGTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.ZOOM_PLUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.ZOOM_MINUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.LED_OFF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.LED_ON.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.MOVE_DEFAULT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            commandIndex[CameraCommand.SET_DEFAULT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
