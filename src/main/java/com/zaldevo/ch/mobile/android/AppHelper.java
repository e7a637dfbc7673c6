/*
 * Collects static helpers used across the app and, as an instance, serves as the customization
 * listener of ForgotPasswordActivity. The helpers build labelled date ranges, choose the right
 * call per API level for backgrounds, drawables and colours, and AES-encrypt or decrypt with a
 * SHA-256-derived key carried as upper-case hex. They also answer thermostat mode and fan
 * questions from a CustomerDevice, tint views, locate the cache directory, build escaped
 * javascript: calls and join the configured server URL with a partial path. The static methods
 * keep no state; only onCustomizationReady touches shared state, the activity's dialog field.
 */
package com.zaldevo.ch.mobile.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.DateRange;
import com.zaldevo.ch.mobile.android.util.webview.CustomizationListener;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.SensorLevelValue;
import com.mellano.ch.api.model.Site;
import com.mellano.ch.api.model.ThermostatFan;
import com.mellano.ch.api.model.ThermostatOperationMode;
import com.mellano.ch.api.model.enums.ThermostatFanMode;
import com.mellano.ch.api.model.enums.ThermostatMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AppHelper implements CustomizationListener {
	
	/**
	 * Activity whose web view and error dialog are updated when customization finishes; set once
	 * by the constructor.
	 */
	private ForgotPasswordActivity activity;
	
	AppHelper(ForgotPasswordActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Shows the web view and closes any server-unreachable alert still open. Resetting dialog to
	 * null matters because ServerUnreachableRunnable builds a new alert only while that field is
	 * null.
	 */
	@Override
	public final void onCustomizationReady() {
		activity.postShowWebView();
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.dialog = null;
			Log.d(ForgotPasswordActivity.TAG, "Dismiss error alert");
		}
	}	
	
	/**
	 * Builds a list of labelled date ranges, most recent first: today, yesterday, the other 
	 * days of the current week, three whole weeks, an earlier period back to the start of a 
	 * month and finally everything since the Epoch. The days of the current week are labelled 
	 * with the given date format, the other ranges with the given labels.
	 */
	public static List<DateRange> buildDateLabels(String dateFormatPattern, String[] dateLabels) {
		// Day labels are formatted with the locale held in M2MBox.mLocale.
		DateFormat dateFormat = new SimpleDateFormat(dateFormatPattern, M2MBox.mLocale);
		
		List<DateRange> result = new ArrayList<DateRange>();
		Calendar calendar = Calendar.getInstance();
		// Filled newest first: each later entry is an earlier instant, and each pair of
		// neighbouring entries bounds one range.
		List<Long> dateList = new ArrayList<Long>();
		
		// Build the date list, with items sorted in reverse order
		dateList.add(calendar.getTimeInMillis());
		// Clearing the time fields moves the calendar to midnight today, so today's range runs
		// from midnight to now and every later boundary falls on a midnight.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		dateList.add(calendar.getTimeInMillis());
		
		// Current week range: add all days before today back to the first day of this week
		int monthOfYear = calendar.get(Calendar.MONTH);
		// When today is the first day of the week only yesterday is added; otherwise every
		// midnight back to the week's first day is added, so at least one day entry follows today.
		final boolean isTodayFirstDay = (calendar.get(Calendar.DAY_OF_WEEK) == calendar.getFirstDayOfWeek());
		if (isTodayFirstDay) {
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			dateList.add(calendar.getTimeInMillis());
		}
		else {
			// Example with weeks starting Monday and today a Wednesday: the Tuesday and Monday
			// midnights are added, and the loop stops on Monday.
			while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				dateList.add(calendar.getTimeInMillis());
			}
		}
		
		// Starts of the last three whole weeks
		calendar.add(Calendar.WEEK_OF_YEAR, isTodayFirstDay ? 0 : -1);
		// The calendar is now in the week before the current one (for a first-day today it is
		// yesterday, already in that week), so snapping to that week's first day gives the start
		// of the latest whole week; two more one-week steps give the older two.
		calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
		dateList.add(calendar.getTimeInMillis());
		calendar.add(Calendar.WEEK_OF_YEAR, -1);
		dateList.add(calendar.getTimeInMillis());
		calendar.add(Calendar.WEEK_OF_YEAR, -1);
		dateList.add(calendar.getTimeInMillis());
		
		// Start of a month
		calendar.add(Calendar.MONTH, calendar.get(Calendar.MONTH) != monthOfYear ? 0 : -1); 
		// If the week steps already crossed into an earlier month than today's, the first of that
		// month is used; otherwise the add just above stepped back one month first, so this
		// boundary is always at or before the oldest week start.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		dateList.add(calendar.getTimeInMillis());
		
		// Everything back to the Epoch
		calendar.setTimeInMillis(0L);
		// Time zero closes the list, so the last range covers everything older than the month
		// boundary.
		dateList.add(calendar.getTimeInMillis());

		// Now that the date list is built, we iterate through it to build 
		// the actual date range list
		for (int i = 0; i < dateList.size() - 1; i++) {
			// Entries run newest first, so range i starts at entry i + 1 and ends at entry i; n
			// entries give n - 1 ranges.
			final DateRange dateRange = new DateRange(dateList.get(i + 1), dateList.get(i));
			// Index 0 is today and 1 the day before; the last five ranges (three weeks, the month
			// period, everything older) take labels 2 to 6 counted from the end, because the
			// number of day ranges varies, so dateLabels needs at least seven entries. Example,
			// weeks starting Monday and today Wednesday: nine entries, eight ranges, i = 2
			// (Monday) gets a formatted label and i = 3 to 7 get labels 2 to 6; when today is the
			// first day, seven ranges and no formatted label.
			if (i == 0) {
				dateRange.label = dateLabels[0];
			}
			else if (i == 1) {
				dateRange.label = dateLabels[1];
			}
			else if (i == dateList.size() - 2) {
				dateRange.label = dateLabels[6];
			}
			else if (i == dateList.size() - 3) {
				dateRange.label = dateLabels[5];
			}
			else if (i == dateList.size() - 4) {
				dateRange.label = dateLabels[4];
			}
			else if (i == dateList.size() - 5) {
				dateRange.label = dateLabels[3];
			}
			else if (i == dateList.size() - 6) {
				dateRange.label = dateLabels[2];
			}
			else {
				// Remaining ranges are single earlier days of the current week, labelled by
				// formatting their start, with a lower-case first letter raised to upper case.
				String dateLabel = dateFormat.format(dateRange.start);
				if (!Character.isUpperCase(dateLabel.charAt(0))) {
					dateLabel = new StringBuilder(dateLabel.length()).append(Character.toUpperCase(dateLabel.charAt(0))).append(dateLabel.substring(1)).toString();
				}
				dateRange.label = dateLabel;
			}
			result.add(dateRange);
		}
		
		return result;
	}
	
	@SuppressLint("NewApi")
	public static void setBackgroundCompat(View v, Drawable d) {
		// Jelly Bean and later use setBackground; older levels use setBackgroundDrawable to set
		// the same background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			v.setBackground(d);
		}
		else {
			v.setBackgroundDrawable(d);
		}
	}
	
	@SuppressLint("NewApi")
	public static Drawable getDrawableCompat(Resources resources, int resId) {
		// From API 22 the theme-aware overload is called with a null theme; earlier levels use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			return resources.getDrawable(resId, null);
		}
		else {
			return resources.getDrawable(resId);
		}
	}
	
	public static int getColorCompat(Resources resources, int resId) {
		// From API 23 the theme-aware getColor is called with a null theme; earlier levels use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return resources.getColor(resId, null);
		}
		else {
			return resources.getColor(resId);
		}
	}
	
	public static void startMainActivity(Context context, boolean backFromVideo) {
		// CLEAR_TOP removes activities stacked above an existing main activity and SINGLE_TOP
		// hands the intent to that instance instead of creating a new one; the start itself goes
		// through the given context.
		Intent mainActivityIntent = new Intent(context.getApplicationContext(), CHActivity.getActivityClass())
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The extras give the main activity a fragment key, mark it as started from another screen
		// and say whether it returns from video.
		mainActivityIntent.putExtra("current_fragment_key", 16);
		mainActivityIntent.putExtra("KEY_STARTED_FROM_OTHER", true);
		mainActivityIntent.putExtra("KEY_BACK_FROM_VIDEO", backFromVideo);
		context.startActivity(mainActivityIntent);
	}
	
	/**
	 * Encrypts the string's default-charset bytes and returns upper-case hex; any exception, a
	 * null key or content included, yields null.
	 */
	public static String encryptToHex(String key, String content) {
		String result = null;
		try {
			result = bytesToHex(encryptAes(key.getBytes(), content.getBytes()));
		}
		catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Same as the string overload but for raw bytes; any exception yields null.
	 */
	public static String encryptToHex(String key, byte[] content) {
		String result = null;
		try {
			result = bytesToHex(encryptAes(key.getBytes(), content));
		}
		catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Reverses encryptToHex: hex to bytes, decrypt, then decode with the default charset; any
	 * exception, for example from malformed hex, yields null.
	 */
	public static String decryptFromHex(String key, String content) {
		String result = null;
		try {
			byte[] decrypted = decryptAes(key.getBytes(), hexToBytes(content));
			result = new String(decrypted);
		}
		catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Like decryptFromHex but returns the decrypted bytes undecoded, or null on any exception.
	 */
	public static byte[] decryptToBytes(String key, String content) {
		byte[] result = null;
		try {
			result = decryptAes(key.getBytes(), hexToBytes(content));
		}
		catch (Exception e) {
		}
		return result;
	}
	
	public static byte[] encryptAes(byte[] keyBytes, byte[] clear) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// The AES key is the SHA-256 digest of the given bytes, so a key of any length becomes 32
		// bytes (AES-256); decryptAes derives it the same way and requests the same "AES"
		// transformation, so both sides match.
		final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyBytes), "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;		
	}
	
	public static byte[] decryptAes(byte[] keyBytes, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Failures surface as the declared exceptions, which the hex wrappers turn into null.
		final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyBytes), "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, key);
		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}
	
	private static byte[] hexToBytes(String str) {
	    // Two hex digits make one byte, and Integer.valueOf accepts either case; values above 7F
	    // wrap through byteValue (FF gives -1). An odd trailing digit is ignored, and a non-hex
	    // pair throws NumberFormatException.
	    byte[] bytes = new byte[str.length() / 2];
	    for (int i = 0; i < bytes.length; ++i)
	    {
	        bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
	    }
	    return bytes;
	}
	
	private static String bytesToHex(byte[] buf) {
		// Null gives an empty string. Masking with 0x0F after the shift drops sign extension: byte
		// -93 (0xA3) shifts to -6, masks to 10 and prints as A3.
		if (buf == null)
		{
		    return "";
		}
		
		StringBuffer result = new StringBuffer(2 * buf.length);
		
		for (int i = 0; i < buf.length; i++) {
		    byte b = buf[i];
		    result
		    	.append("0123456789ABCDEF".charAt((b >> 4) & 0x0F))
		    	.append("0123456789ABCDEF".charAt(b & 0x0F));
		}
		
		return result.toString();		
	}
	
	/**
	 * Returns the site's abbreviated label (if requested and set), else its label, else its reference.
	 */
	public static String getSiteDisplayName(Site site, boolean abbreviated) {
		// A null site gives null. Empty strings count as missing, so an empty abbreviation falls
		// through to the label, while the reference is returned as is, even when null.
		if (site != null) {
			if (abbreviated && site.getAbbrLabel() != null && site.getAbbrLabel().length() > 0)
				return site.getAbbrLabel();
			else if (site.getSiteLabel() != null && site.getSiteLabel().length() > 0)
				return site.getSiteLabel();
			else return site.getSiteReference();
		}
		else {
			return null;
		}
	}
	
	/**
	 * Returns true if the specified device has supported Thermostat modes, false otherwise.
	 */
	public static boolean hasSupportedThermostatModes(CustomerDevice device) {
		// A null device or mode list answers true, so unknown capabilities count as supported; a
		// present list answers true only if some entry has a non-empty supported-modes string, and
		// an empty list gives false.
		if (device != null) {
			final List<ThermostatOperationMode> modes = device.getThermostatModes();
			if (modes != null) {
				for (ThermostatOperationMode mode : modes) {
					if (mode.getSupportedModes() != null && mode.getSupportedModes().length() > 0) {
						return true;
					}
				}
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns true if the specified mode is supported by Thermostat devices, false otherwise.
	 */
	public static boolean supportsThermostatMode(CustomerDevice device, ThermostatMode mode) {
		// A null device or mode list again answers true. Otherwise each entry's supported-modes
		// string is split and searched for the constant's name(), so "[A, B]" matches a mode named
		// A or B.
		if (device != null) {
			final List<ThermostatOperationMode> modes = device.getThermostatModes();
			if (modes != null) {
				for (ThermostatOperationMode operationMode : modes) {
					final List<String> allModes = splitModes(operationMode.getSupportedModes());		
			    	if (allModes.contains(mode.name())) {
			    		return true;
			    	}
				}
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns true if the specified device has supported Thermostat fan modes, false otherwise.
	 */
	public static boolean hasSupportedThermostatFans(CustomerDevice device) {
		// Same rule as hasSupportedThermostatModes, applied to the fan list.
		if (device != null) {
			final List<ThermostatFan> fans = device.getThermostatFans();
			if (fans != null) {
				for (ThermostatFan fan : fans) {
					if (fan.getSupportedModes() != null && fan.getSupportedModes().length() > 0) {
						return true;
					}
				}
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns true if the specified fan modes are supported by Thermostat devices, false otherwise.
	 */
	public static boolean supportsThermostatFanMode(CustomerDevice device, ThermostatFanMode... modes) {
		// A null device or fan list answers true. Each fan's modes are searched for modes[0] and
		// modes[1] only, so callers pass at least two modes; the first match answers true.
		if (device != null) {
			final List<ThermostatFan> fans = device.getThermostatFans();
			if (fans != null) {
				for (ThermostatFan fan : fans) {
					final List<String> allModes = splitModes(fan.getSupportedModes());
					for (int i = 0 ; i < 2 ; i++) {
				    	if (allModes.contains(modes[i].name())) {
				    		return true;
				    	}
					}
				}
				return false;
			}
		}
		return true;
	}
	
	public static String getTemperatureUnitSensorKey(CustomerDevice device) {
		// Uses the first multi-level sensor whose type is null or "temperature"; an id of 5 gives
		// "multi.level.sensor.unit.5". Null when the device, its list or a matching sensor is
		// missing.
		if (device != null) {
			final List<SensorLevelValue> sensors = device.getMultiLevelSensorValues();
			if (sensors != null) {
				for (SensorLevelValue sensor : sensors) {
					if (sensor.getType() == null || "temperature".equals(sensor.getType())) {
						return "multi.level.sensor.unit." + sensor.getId();
					}
				}
			}
		}
		return null;
	}
	
	public static String toUnitSymbol(String temperatureUnit) {
		// Only the two full unit names are shortened, to C and F; any other value, null included,
		// comes back unchanged.
		String symbol = temperatureUnit;
		if ("Celsius".equals(temperatureUnit)) {
			symbol = "C";
		}
		else if ("Fahrenheit".equals(temperatureUnit)) {
			symbol = "F";
		}
		return symbol;
	}
	
	private static List<String> splitModes(final String modesStr) {
    	// "[A, B]" loses its brackets, ", " becomes "," and the split gives A and B. Null or empty
    	// input gives an empty list, so callers search it without null checks.
    	final List<String> allModes = new ArrayList<String>();
    	if (modesStr != null && modesStr.length() > 0) {
    		final String[] modesArray = modesStr.replace("[", "").replace("]", "").replace(", ", ",").split(",");
    		allModes.addAll(Arrays.asList(modesArray));
    	}
    	return allModes;
	}
	
	public static void applyInactiveTint(Context context, View itemView) {
		// SRC_ATOP paints the inactive colour only where the background is opaque; a view without
		// a background is left alone.
		if (itemView != null && itemView.getBackground() != null) {
			int inactiveFilter = AppHelper.getColorCompat(context.getResources(), R.color.inactive_btn_color_filter);
			itemView.getBackground().setColorFilter(inactiveFilter, PorterDuff.Mode.SRC_ATOP);
		}
	}
	
	public static void clearTint(View itemView) {
		if (itemView != null && itemView.getBackground() != null) {
			// Multiplying by white leaves every colour unchanged, so this visually removes the
			// inactive tint.
			itemView.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		}
	}
	
	/**
	 * Returns a storage path relative to the main storage directory for application-related 
	 * data cache (in order to support up to API Level 7 devices)
	 */
	public static File getCacheDirectory(Context context) {
		File cacheDir;
		// From API 8 the platform's app-specific external cache dir is returned; older levels
		// build the conventional path by hand, without creating it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			cacheDir = context.getExternalCacheDir();
		}
		else {
			final String cachePath = "/Android/data/" + context.getPackageName() + "/cache/";
		    cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cachePath);
		}
		return cacheDir;
	}
	
	/**
	 * Builds a Javascript call with properly escaped parameters for Webkit.
	 */
    public static String buildJavascriptCall(String method, String... params) {
		// Each non-null parameter is quoted after escaping backslashes first and quotes second, so
		// backslashes added for quotes are not doubled; null becomes a bare null. Example: f with
		// a'b and null gives javascript:f('a\'b', null);
		String result = "javascript:" + method;
		result += "(";
		boolean first = true;
		for (String param : params) {
	    	if (first) {
	    		first = false;
	    	}
	    	else {
	    		result += ", ";
	    	}
			if (param == null) {
	    		result += "null";
	    	}
			else {
		    	result += "'" + param.replace("\\", "\\\\").replace("'", "\\'") + "'";
	    	}
	    }
		result += ");";
		return result;
	}
    
    public static String buildServerUrl(Context context, String partialUrl) {
    	Properties props = new Properties();
		// Settings come from the raw resource connection read as a properties file; a read failure
		// is only printed, and the stream is closed in every case.
		InputStream configFile = context.getResources().openRawResource(R.raw.connection);
		try {
			props.load(configFile);
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
		finally {
			try {
				configFile.close();
			}
			catch (IOException e) {
			}
		}
		
		// The server_url_path string is cut out of server.url to get the base. When the base ends
		// with a slash and the partial URL starts with one, one slash is dropped (host/app/ with
		// /api gives host/app/api); otherwise the two are joined as they are.
		final String baseServerUrl = props.getProperty("server.url").replace(context.getString(R.string.server_url_path), "");
    	String result = baseServerUrl;
    	if (result.endsWith("/") && partialUrl.startsWith("/")) {
    		result += partialUrl.substring(1);
    	}
    	else {
    		result += partialUrl;
    	}
    	
    	return result;
    }
}
