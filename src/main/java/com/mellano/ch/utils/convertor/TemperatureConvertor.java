package com.mellano.ch.utils.convertor;

import java.math.BigDecimal;

/**
 * Convertor between Fahrenheit and Celsius
 *
 */
public class TemperatureConvertor {
	
	public static float convertToCelsius(final float tempInF) {
		// Example: 212 F gives (212 - 32) / 9 * 5 = 100 C.
		return ((tempInF - 32) / 9.0f * 5.0f);
	}
	
	public static float convertToFahrenheit(final float tempInC) {
		return ((tempInC * 9.0f) / 5.0f + 32);
	}
	
	public static float roundToHalfDegree(final float currentTemperature) {
		final float magnitude = Math.abs(currentTemperature);
		final int intValue = (int) (magnitude);
		// Keeps only the first decimal digit of the magnitude. For example, 21.46 gives 4, which
		// becomes .5. Digits 1-2 drop to .0, 3-7 become .5, and 8-9 round up to the next integer.
		// The sign is put back at the end: -3.7 gives -3.5.
		float fraction = Float.isNaN(magnitude) || Float.isInfinite(magnitude) ? (float) Math.floor((magnitude - intValue) * 10)
				: new BigDecimal(Float.toString(magnitude)).subtract(BigDecimal.valueOf(intValue)).movePointRight(1).toBigInteger().floatValue();
		if (fraction > 0) {
			if (fraction < 3) {
				fraction = 0;
			} else if (fraction <= 7) {
				fraction = (float) 0.5;
			} else {
				fraction = 1;
			}
		}
		return Math.copySign(intValue + fraction, currentTemperature);
	}
	
	/**
	 * Convert string temperature to have one decimal place.
	 * 
	 * @param aTemp
	 *            : the number as a string
	 * @param asHalf
	 *            if true, the parsed value will be returned as the rounded half of integer
	 * @return the string temperature
	 */
	public static String temperatureToString(final String aTemp, final boolean asHalf) {
		final Float temperature = Float.parseFloat(aTemp);
		
		String stringTemperature;
		if (asHalf) {
			stringTemperature = String.valueOf(roundToHalfDegree(temperature));
		} else {
			// %.1f uses the default locale, so the decimal separator may be a comma.
			stringTemperature = String.format("%.1f", temperature);
		}
		
		return stringTemperature;
	}
}
