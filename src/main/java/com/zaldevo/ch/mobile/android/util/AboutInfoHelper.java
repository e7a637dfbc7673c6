/*
 * Collects diagnostic details about the app, the optional server build, the device, its CPU, the
 * active network and profiling averages. It either renders them into an existing about screen or
 * gathers them as plain text. populateAboutView is the entry point: it first calls buildAboutText
 * to capture the text report, then fills the view's rows from the same sources, and finally hands
 * that one StringBuffer to both send buttons' listeners. The private helpers for density, screen
 * size, dimensions and kernel version serve both paths, so changing one changes the report and the
 * screen together. Instances separately map a feature value to a title string resource, and
 * getPermissionLabel maps a permission to its localized label.
 */
package com.zaldevo.ch.mobile.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.mobile.api.model.response.BuildVersionResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public final class AboutInfoHelper {

	/**
	 * String resource id chosen by the constructor from the feature value; it keeps the int
	 * default 0 when the value matches no case.
	 */
	public int titleResId;
	/**
	 * The feature value exactly as passed to the constructor, kept even when no title was found
	 * for it.
	 */
	public int featureFlag;

	/**
	 * Returns a localized label that represents a {@code CustomerPermissions} for this context's locale.
	 * @return the localized name of this enum value
	 */
	public static String getPermissionLabel(Context context, CustomerPermissions customerPermission) {
		// Starting from the enum constant's name makes that name the fallback label for any value
		// without a case below. Because name() is called before the switch, a null permission
		// throws a NullPointerException here.
		String tmpPermissionLabel = customerPermission.name();
		switch( customerPermission ) {
		case HEALTH:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_health);
			break;
		case ENERGY:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_energy_management);
			break;
		case SHOPPING:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_account_shopping);
			break;
		case AUTOMATION:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_home_automation);
			break;
		case SECURITY:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_security);
			break;
		case MANAGE_USERS:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_manage_users);
			break;
		case REQUEST_INSTALLER:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_request_installer);
			break;
		case NOTIFICATION:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_notification);
			break;
		case PROTECTION:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_protection);
			break;
		case SET_UNSET_ARMING_MODE:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_change_arming_mode);
			break;
		case DEVICE_MODIFY:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_device_modify);
			break;
		case DEVICE_OPERATE:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_device_operate);
			break;
		case SCENARIO_OPERATE:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_scenario_operate);
			break;
		case SCENARIO_VIEW_EDIT:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_scenario_modify);
			break;
		case VIDEO:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_video);
			break;
		case MANAGE_ALERT:
			tmpPermissionLabel = context.getString(R.string.user_details_user_permission_manage_alert);
			break;
		default:
			// don't modify
			break;
		}
		// Either the localized string from the matching case or, for unmapped values, the raw
		// constant name such as "HEALTH" if HEALTH had no case.
		return tmpPermissionLabel;
	}

	/**
	 * Creates an AboutInfoHelper for a feature flag of the gateway snapshot.
	 */
	public AboutInfoHelper(int tmpFeature, GatewaySnapshot gatewaySnapshot) {
		// Stored before the switch so the flag is kept even when the value is unmatched and
		// titleResId stays 0.
		featureFlag = tmpFeature;
		// Only the listed values pick a title; any other value, including 0 or a combination of
		// listed values such as 3, falls to the default and sets nothing.
		switch (tmpFeature) {
		case 1:
			titleResId = R.string.alerts_title;
			break;
		case 128:
			titleResId = R.string.cameras_title;
			break;
		case 4:
			titleResId = R.string.energy_title;
			break;
		case 8:
			titleResId = R.string.history_title;
			break;
		case 2:
			titleResId = R.string.scenario_title;
			break;
		case 256:
			// gatewaySnapshot is read only for 256, so it must be non-null for that value. The label
			// depends on whether the user's verticals include Security.
			if (gatewaySnapshot.isUserVerticalsContains(ProductGroup.Security.name())) {
				titleResId = R.string.security_title;
			} else {
				titleResId = R.string.protmode_title;
			}
			break;
		case 64:
			titleResId = R.string.sensors_title;
			break;
		case 32:
			titleResId = R.string.thermostat_title;
			break;
		case 16:
			titleResId = R.string.video_rec_title;
			break;
		default:
			// none
			break;
		}
	}

	/**
	 * Maps densityDpi to a bucket name and appends the raw scale factor, so a 480 dpi screen with
	 * density 3.0 gives "xxhdpi (3.0)".
	 */
	private static String getDensityName(Resources resources) {
		String densityName;
		switch (resources.getDisplayMetrics().densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			densityName = "" + "ldpi";
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			densityName = "" + "mdpi";
			break;
		case 213: // DENSITY_TV:
			densityName = "" + "tv";
			break;
		case DisplayMetrics.DENSITY_HIGH:
			densityName = "" + "hdpi";
			break;
		case 280: // DENSITY_280:
			densityName = "" + "280dpi";
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			densityName = "" + "xhdpi";
			break;
		case 400: // DENSITY_400:
			densityName = "" + "400dpi";
			break;
		case 480: // DENSITY_XXHIGH
			densityName = "" + "xxhdpi";
			break;
		case 560: // DENSITY_560:
			densityName = "" + "560dpi";
			break;
		case 640: // DENSITY_XXXHIGH
			densityName = "" + "xxxhdpi";
			break;
		default:
			// Values not listed keep the raw dpi; for example 420 dpi with density 2.625 yields
			// "unknown (420) (2.625)" after the suffix below.
			densityName = "" + "unknown (" + resources.getDisplayMetrics().densityDpi + ")";
			break;
		}
		// The scale factor is appended in every case, including the unknown one.
		densityName += " (" + resources.getDisplayMetrics().density + ")";
		return densityName;
	}

	/**
	 * Returns the size class name followed by the masked number, e.g. a normal-size screen gives
	 * "normal (2)".
	 */
	private static String getScreenSizeName(Resources resources) {
		String sizeName;
		// Masking keeps only the size bits of screenLayout; the other bits hold unrelated layout
		// flags and would otherwise make every case miss.
		int size = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (size) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			sizeName = "" + "small";
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			sizeName = "" + "normal";
			break;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			sizeName = "" + "large";
			break;
		case 4: // Configuration.SCREENLAYOUT_SIZE_XLARGE:
			sizeName = "" + "xlarge";
			break;
		default:
			// Covers SCREENLAYOUT_SIZE_UNDEFINED (0) and any value newer than the cases above.
			sizeName = "" + "unknown";
		}
		sizeName += " (" + size + ")";
		return sizeName;
	}

	/**
	 * Suppresses the lint check for getRealMetrics, which is only reached on API 17 or later.
	 */
	@SuppressLint("NewApi")
	private static String getScreenDimensions(AppCompatActivity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		int w, h;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			//  includes window decorations (statusbar bar/menu bar)
			DisplayMetrics displayMetrics;
			displayMetrics = new DisplayMetrics();
			// Unlike getMetrics, getRealMetrics does not subtract areas taken by system
			// decorations.
			display.getRealMetrics(displayMetrics);
			w = displayMetrics.widthPixels; 
			h = displayMetrics.heightPixels;
		} 
		else {
			// pre JB 4.2
			// includes window decorations (statusbar bar/menu bar)
			try {
				// Before API 17 the raw size is only reachable through these methods by
				// reflection; getMethod throws if they are absent.
				Method method_getRawHeight = Display.class.getMethod("getRawHeight");
				Method method_getRawWidth = Display.class.getMethod("getRawWidth");
				w = (Integer) method_getRawWidth.invoke(display);
				h = (Integer) method_getRawHeight.invoke(display);
			} catch (Exception e) {
				w = display.getWidth();
				h = display.getHeight();
			}
		}
		// Width always comes first, so the string follows the current orientation of the display.
		return w + "x" + h;
	}

	/**
	 * Closes the reader on the error paths, ignoring a null reader and any exception from close so
	 * the caller's own catch block cannot throw again.
	 */
	private static void closeQuietly(BufferedReader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Builds a version summary from the space-separated fields of /proc/version, joining groups of
	 * fields with the given separator. The text report passes " " to keep it on one line and the
	 * view passes "\n" to show it on several lines. An empty string is returned when the file does
	 * not exist.
	 */
	private static String readKernelVersion(String separator) {
		String kernelVersionString = "";
		File kernelProcFile = new File("/proc/version");
		if (kernelProcFile.exists()) {
			BufferedReader bufferedReader = null;
			try {
				bufferedReader = new BufferedReader(
						new FileReader(kernelProcFile));
				String line = "";
				while ((line = bufferedReader.readLine()) != null) {
					if (line.length() > 0) {
						// space separated fields of /proc/version
						String[] parts = line.split(" ");
						// Field 2 is the version number; for a line such as "Linux version 4.9.0
						// (user@host) ..." this appends "4.9.0".
						kernelVersionString += parts[2] + separator;
						// The substring drops the first and last characters of field 3, so
						// "(user@host)" becomes "user@host".
						kernelVersionString += parts[3].substring(1, parts[3].length() - 1) + " " + parts[9] + separator;
						// Fields 12 to 17 are joined with single spaces; a line with fewer fields
						// throws here, and the catch below returns whatever was appended before
						// that point.
						kernelVersionString += parts[12] + " " + parts[13] + " " + parts[14] + " "
								+ parts[15] + " " + parts[16] + " " + parts[17];
					}
				}
				bufferedReader.close();
			} catch (Exception e) {
				closeQuietly(bufferedReader);
				e.printStackTrace();
			}
		}
		return kernelVersionString;
	}
	
	/**
	 * Builds the plain-text report that the send buttons use. Sections are headed by "// label"
	 * lines in a fixed order: app, server (only when buildInfos is non-null), device, CPU, network
	 * (only with an active network) and profiling (only when there are entries).
	 */
	private static StringBuffer buildAboutText(final AppCompatActivity activity, BuildVersionResponse buildInfos) {
		String abi = null;
		StringBuffer aboutTextContent = new StringBuffer();
		aboutTextContent.append("// " + activity.getString(R.string.app_info_label) + "\n");
		String versionName = null;
		try {
			PackageInfo packageInfos = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			// If the package lookup fails, versionName stays null and the report shows the text
			// "null".
			versionName = packageInfos.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		aboutTextContent.append(activity.getString(R.string.app_version_label) + " : " + versionName + "\n");
		aboutTextContent.append(activity.getString(R.string.file_date_label) + " : " + activity.getString(R.string.app_creation_date) + "\n");
		aboutTextContent.append(activity.getString(R.string.package_name_label) + " : " + activity.getPackageName() + "\n\n");
		if (buildInfos != null) {
			aboutTextContent.append("// " + activity.getString(R.string.server_info_label) + "\n");
			aboutTextContent.append(activity.getString(R.string.build_date_label) + " : " + buildInfos.getBuildDate() + "\n");
			aboutTextContent.append(activity.getString(R.string.build_name_label) + " : " + buildInfos.getBuildName() + "\n");
			aboutTextContent.append(activity.getString(R.string.build_number_label) + " : " + buildInfos.getBuildNumber() + "\n");
			aboutTextContent.append(activity.getString(R.string.ch_version_label) + " : " + buildInfos.getCHVersion() + "\n\n");
		}
		aboutTextContent.append("// " + activity.getString(R.string.device_info_label) + "\n");
		aboutTextContent.append(activity.getString(R.string.brand_label) + " : " + Build.BRAND + "\n");
		aboutTextContent.append(activity.getString(R.string.model_number_label) + " : " + Build.MODEL + "\n");
		aboutTextContent.append(activity.getString(R.string.android_version_label) + " : " + Build.VERSION.RELEASE + "\n");
		String basebandVersion = Build.getRadioVersion();
		aboutTextContent.append(activity.getString(R.string.baseband_version_label) + " : " + basebandVersion + "\n");
		// A space separator keeps the kernel summary on the single line of its label.
		String kernelVersionString = readKernelVersion(" ");
		aboutTextContent.append(activity.getString(R.string.kernel_version_label) + " : " + kernelVersionString + "\n");
		aboutTextContent.append(activity.getString(R.string.device_build_number_label) + " : " + Build.DISPLAY + "\n");
		String densityName = getDensityName(activity.getResources());
		aboutTextContent.append(activity.getString(R.string.screen_density_label) + " : " + densityName + "\n");
		String sizeName = getScreenSizeName(activity.getResources());
		aboutTextContent.append(activity.getString(R.string.screen_size_label) + " : " + sizeName + "\n");
		String dimensions = getScreenDimensions(activity);
		aboutTextContent.append(activity.getString(R.string.screen_dimensions_label) + " : " + dimensions + "\n");
		aboutTextContent.append("\n// " + activity.getString(R.string.cpu_info_label) + "\n");
		try {
			// Wrapped in its own try so that a failure here leaves out only the ABI line and the
			// CPU section continues.
			abi  = Build.CPU_ABI;
			aboutTextContent.append( activity.getString(R.string.abi_label) + " : " + abi + "\n");
		}
		catch(Exception ignore) {}
		File cpuInfoFile = new File("/proc/cpuinfo");
		if (cpuInfoFile.exists()) {
			BufferedReader bufferedReader = null;
			try {
				String line = "";
				bufferedReader = new BufferedReader(new FileReader(cpuInfoFile));
				while ((line = bufferedReader.readLine()) != null) {
					if (line.length() > 0) {
						// format like /proc/cpuinfo, key then values
						String[] keyValues = line.split(":");
						// A non-empty line without a colon has no keyValues[1]; the exception ends
						// the loop and the lines already appended stay in the report.
						aboutTextContent.append(keyValues[0].trim() + " : " + keyValues[1].trim() + "\n");
					}
				}
				bufferedReader.close();
			} catch (Exception ignore) {
				closeQuietly(bufferedReader);
			}
		}
		// network info
		ConnectivityManager conMngr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMngr.getActiveNetworkInfo();
		if (networkInfo != null) {
			aboutTextContent.append("\n// " + activity.getString(R.string.about_network_info_title) + "\n");
			TelephonyManager phoneMngr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			String operatorName = phoneMngr.getNetworkOperatorName();
			// An empty operator name omits the carrier line instead of printing an empty value.
			if (!"".equals(operatorName)) {
				aboutTextContent.append(activity.getString(R.string.about_network_info_carrier) + " : " + operatorName + "\n");
			}
			String networkType = null;
			switch (networkInfo.getType()) {
			// Mobile connections report their subtype name instead of the generic type name; every
			// other type uses getTypeName.
			case ConnectivityManager.TYPE_MOBILE:
				networkType = networkInfo.getSubtypeName();
				break;
			default:
				networkType = networkInfo.getTypeName();
				break;
			}
			aboutTextContent.append(activity.getString(R.string.about_network_info_type) + " : " + networkType + "\n");
		}
		// reset() is called right before the entries are read.
		Analytics.reset();
		List<ProfilingEntry> profilingEntries = Analytics.getProfilingEntries(activity);
		// No profiling header is written when the list is empty.
		if (profilingEntries.size() != 0) {
			aboutTextContent.append("\n// " + activity.getString(R.string.about_profiling_title) + "\n");
			for (ProfilingEntry entry : profilingEntries) {
				// avg is divided by 1000 and printed with three decimals, so an avg of 1234 prints
				// "1.234 s"; String.format uses the default locale, so the decimal mark may be a
				// comma.
				aboutTextContent.append(entry.key + " : " + String.format("%.3f s", (entry.avg / 1000f)) + "\n");
			}
		}
		// The same buffer object is later shared by both button listeners.
		return aboutTextContent;
	}
	
	/**
	 * The CPU rows below are inflated with a null parent and added afterwards, which is what this
	 * lint suppression covers.
	 */
	@SuppressLint("InflateParams")
	public static void populateAboutView(View v, BuildVersionResponse buildInfos, final AppCompatActivity activity, LayoutInflater layoutInflater) {
		// Reads the same device and network sources as the view code below, but is captured before
		// it, so the shared text is fixed at this moment.
		StringBuffer aboutTextContent = AboutInfoHelper.buildAboutText(activity, buildInfos);
		TextView textView = null;
		// app infos
		textView = (TextView) v.findViewById(R.id.app_version_value);
		String versionName = null;
		try {
			PackageInfo packageInfos = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			versionName = packageInfos.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// A failed package lookup leaves versionName null, which displays as empty text.
		textView.setText(versionName);
		// The row's parent group is passed only after its value text has been set; the same order
		// is kept for every row below.
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		// creation date
		textView = (TextView) v.findViewById(R.id.file_date_value);
		textView.setText(activity.getString(R.string.app_creation_date));
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		// package name
		textView = (TextView) v.findViewById(R.id.package_name_value);
		textView.setText(activity.getPackageName());
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		// include this part
		v.findViewById(R.id.app_info_part).setVisibility(View.VISIBLE);
		// server infos
		if (buildInfos != null) {
			textView = (TextView) v.findViewById(R.id.build_date_value);
			textView.setText(buildInfos.getBuildDate());
			UiUtils.buildContentDescription((ViewGroup)textView.getParent());
			textView = (TextView) v.findViewById(R.id.build_name_value);
			textView.setText(buildInfos.getBuildName());
			UiUtils.buildContentDescription((ViewGroup)textView.getParent());
			textView = (TextView) v.findViewById(R.id.build_number_value);
			textView.setText(buildInfos.getBuildNumber());
			UiUtils.buildContentDescription((ViewGroup)textView.getParent());
			textView = (TextView) v.findViewById(R.id.ch_version_value);
			textView.setText(buildInfos.getCHVersion());
			// include this part
			v.findViewById(R.id.server_info_part).setVisibility(View.VISIBLE);
			// Unlike the other rows, the server part is made visible before this last content
			// description is built.
			UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		}
		else {
			// Hiding the whole part keeps empty server rows off screen when no build info was
			// received.
			v.findViewById(R.id.server_info_part).setVisibility(View.GONE);
		}
		// enable email button only now
		v.findViewById(R.id.send_email_btn).setVisibility(View.VISIBLE);
		
		// device infos
		textView = (TextView) v.findViewById(R.id.brand_value);
		textView.setText(Build.BRAND);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		textView = (TextView) v.findViewById(R.id.model_number_value);
		textView.setText(Build.MODEL);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		textView = (TextView) v.findViewById(R.id.android_version_value);
		textView.setText(Build.VERSION.RELEASE);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		textView = (TextView) v.findViewById(R.id.baseband_version_value);
		String basebandVersion = Build.getRadioVersion();
		textView.setText(basebandVersion);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		textView = (TextView) v.findViewById(R.id.kernel_version_value);
		// A newline separator lets the kernel summary wrap over several lines in the view.
		String kernelVersionString = readKernelVersion("\n");
		textView.setText(kernelVersionString);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		textView = (TextView) v.findViewById(R.id.device_build_number_value);
		textView.setText(Build.DISPLAY);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		textView = (TextView) v.findViewById(R.id.screen_density_value);
		String densityName = getDensityName(activity.getResources());
		textView.setText(densityName);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		textView = (TextView) v.findViewById(R.id.screen_size_value);
		String sizeName = getScreenSizeName(activity.getResources());
		textView.setText(sizeName);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		textView = (TextView) v.findViewById(R.id.screen_dimensions_value);
		String dimensions = getScreenDimensions(activity);
		textView.setText(dimensions);
		UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		// show part
		v.findViewById(R.id.device_info_part).setVisibility(View.VISIBLE);

		LinearLayout cpuInfoPart = (LinearLayout)v.findViewById(R.id.cpu_info_part);
		textView = (TextView) v.findViewById(R.id.abi_value);
		try {
			// If setting the ABI throws, the catch hides the whole ABI row instead of showing an
			// empty value.
			textView.setText(Build.CPU_ABI);
			UiUtils.buildContentDescription((ViewGroup)textView.getParent());
		}
		catch(Exception ignore) {
			((View)textView.getParent()).setVisibility(View.GONE);
		}
		File cpuInfoFile = new File("/proc/cpuinfo");
		if (cpuInfoFile.exists()) {
			BufferedReader bufferedReader = null;
			try {
				String line = "";
				TextView nameTxt = null, valueTxt = null;
				bufferedReader = new BufferedReader(new FileReader(cpuInfoFile));
				while ((line = bufferedReader.readLine()) != null) {
					if (line.length() > 0) {
						// format like /proc/cpuinfo, key then values
						String[] keyValues = line.split(":");
						// inflate part
						View itemView = layoutInflater.inflate(R.layout.device_info_item, null);
						nameTxt = (TextView) itemView.findViewById(R.id.name);
						valueTxt = (TextView) itemView.findViewById(R.id.value);
						nameTxt.setText(keyValues[0].trim());
						// A line without a colon throws here, leaving the rows added so far and
						// skipping the rest of the file.
						valueTxt.setText(keyValues[1].trim());
						UiUtils.buildContentDescription((ViewGroup) itemView);
						cpuInfoPart.addView(itemView);
					}
				}
				bufferedReader.close();
			} catch (Exception ignore) {
				closeQuietly(bufferedReader);
			}
		}
		// show part
		cpuInfoPart.setVisibility(View.VISIBLE);
		
		// network info
		final TelephonyManager phoneMngr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		final ConnectivityManager conMngr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		View networkInfoPart = v.findViewById(R.id.network_info_part);
		// The carrier row is decided from the operator name alone, regardless of whether any
		// network is active.
		String operatorName = phoneMngr.getNetworkOperatorName();
		ViewGroup carrierRow = (ViewGroup) networkInfoPart.findViewById(R.id.carrier_row);
		if ("".equals(operatorName)) {
			carrierRow.setVisibility(View.GONE);
		}
		else {
			textView = (TextView) carrierRow.findViewById(R.id.carrier_value);
			textView.setText(operatorName);
			UiUtils.buildContentDescription(carrierRow);
		}
		// connection type
		NetworkInfo networkInfo = conMngr.getActiveNetworkInfo();
		String networkType = null;
		textView = (TextView) networkInfoPart.findViewById(R.id.connection_type_value);
		// wifi label
		ViewGroup wifiLabelRow = (ViewGroup) networkInfoPart.findViewById(R.id.wifi_label_row);
		ViewGroup networkTypeRow = (ViewGroup) networkInfoPart.findViewById(R.id.network_type_row);
		// Without an active network, the type row shows the not-available string and the wifi row
		// is hidden further down.
		if (networkInfo == null) {
			networkType = activity.getString(R.string.protmode_network_not_available);
		} else {
			// For wifi, the type row is hidden and networkType stays null, so the text set below
			// is empty and the SSID is shown in the wifi row instead.
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				// wifi is shown in the wifi label row instead
				networkTypeRow.setVisibility(View.GONE);
			}
			else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				networkType = networkInfo.getSubtypeName();
			}
			else {
				networkType = networkInfo.getTypeName();
			}
		}
		// Runs for every branch, including wifi where the row is already hidden.
		textView.setText(networkType);
		UiUtils.buildContentDescription(networkTypeRow);
		// Wifi network information
		if (networkInfo == null
				|| !(networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
			wifiLabelRow.setVisibility(View.GONE);
		} else {
			String wifiName = networkInfo.getExtraInfo();
			if (wifiName != null) {
				textView = (TextView) wifiLabelRow.findViewById(R.id.wifi_label_value);
				// getExtraInfo returns the SSID wrapped in quotes, e.g. "\"HomeNet\"", which is
				// shown as HomeNet.
				textView.setText(wifiName.replace("\"", ""));
				UiUtils.buildContentDescription(wifiLabelRow);
			}
			else {
				// Without extra info there is no name to show, so the row is hidden instead of
				// left blank.
				wifiLabelRow.setVisibility(View.GONE);
			}
		}
		networkInfoPart.setVisibility(View.VISIBLE);
		// buttons
		// send to support button
		Button sendToSupportBtn = (Button) v.findViewById(R.id.send_to_support_btn);
		UiUtils.disableAllCaps(sendToSupportBtn);
		// Both listeners receive the same StringBuffer built at the start, not a copy.
		sendToSupportBtn.setOnClickListener(new SupportSendListener(activity, aboutTextContent));
		// send email button
		Button sendByEmailBtn = (Button) v.findViewById(R.id.send_email_btn);
		UiUtils.disableAllCaps(sendByEmailBtn);
		// The email listener takes its arguments in the opposite order to the support listener.
		sendByEmailBtn.setOnClickListener(new EmailSendListener(aboutTextContent, activity));
		// hide progress bar
		v.findViewById(R.id.progressBar).setVisibility(View.GONE);
	}
}
