/*
 * Calls the static methods of TemperatureConvertor directly, with no shared state apart from the
 * default locale, which one test swaps and restores.
 */
package com.mellano.ch.utils;

import static org.junit.Assert.assertEquals;

import com.mellano.ch.utils.convertor.TemperatureConvertor;

import org.junit.Test;

import java.util.Locale;

/**
 * Temperature conversion between Fahrenheit and Celsius, and the half-degree display.
 */
public class TemperatureConvertorTest {

    @Test
    public void convertsBetweenFahrenheitAndCelsius() {
        // 212 minus 32 is 180, and 180 times 5/9 is 100; the small delta absorbs float error.
        assertEquals(100f, TemperatureConvertor.convertToCelsius(212f), 0.0001f);
        assertEquals(212f, TemperatureConvertor.convertToFahrenheit(100f), 0.0001f);
    }

    @Test
    public void roundsToTheHalfDegreeByTheFirstDecimal() {
        // By these cases a first decimal of 0 or 2 drops to the whole degree, 3 or 7 gives the
        // half, and 8 or 9 goes up a degree.
        assertEquals(21f, TemperatureConvertor.roundToHalfDegree(21.0f), 0f);
        assertEquals(21f, TemperatureConvertor.roundToHalfDegree(21.2f), 0f);
        assertEquals(21.5f, TemperatureConvertor.roundToHalfDegree(21.35f), 0f);
        assertEquals(22f, TemperatureConvertor.roundToHalfDegree(21.85f), 0f);
        // the first decimal as written, though 21.3f is stored a little below 21.3
        assertEquals(21.5f, TemperatureConvertor.roundToHalfDegree(21.3f), 0f);
        assertEquals(22f, TemperatureConvertor.roundToHalfDegree(21.8f), 0f);
        // below zero the magnitude is rounded the same way and the sign kept
        assertEquals(-3.5f, TemperatureConvertor.roundToHalfDegree(-3.7f), 0f);
        assertEquals(-0f, TemperatureConvertor.roundToHalfDegree(-0.2f), 0f);
        assertEquals(-1f, TemperatureConvertor.roundToHalfDegree(-0.9f), 0f);
    }

    @Test
    public void formatsATemperatureAsHalfDegreeOrWithOneDecimal() {
        Locale previous = Locale.getDefault();
        // The US locale fixes the decimal point as a dot; the finally block restores the old
        // default so later tests are not affected.
        Locale.setDefault(Locale.US);
        try {
            // The first decimal of 21.44 is 4, which rounds to the half, 21.5; without rounding it
            // is shown with one decimal, 21.4.
            assertEquals("21.5", TemperatureConvertor.temperatureToString("21.44", true));
            assertEquals("21.4", TemperatureConvertor.temperatureToString("21.44", false));
        } finally {
            Locale.setDefault(previous);
        }
    }

    @Test(expected = NumberFormatException.class)
    public void refusesATemperatureThatIsNoNumber() {
        TemperatureConvertor.temperatureToString("warm", false);
    }
}
