/*
 * Collects app, phone, network, display, locale and CPU details once in init and serves them
 * through getters. init must run before any getter, because it sets context and constants, which
 * getDeviceId, getUtdid and trimSpaces read. Each probe sits in its own try block, so a failure is
 * logged and leaves only that probe's fields unset. The advertising id is filled in later by an
 * AdIdFetcher thread, and the utdid is looked up on first request and then cached.
 */
package com.taobao.foundation.munion.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.taobao.foundation.munion.base.utdid.device.Device;
import com.taobao.foundation.munion.base.utdid.device.DeviceFactory;
import com.taobao.foundation.munion.base.utdid.utils.StringHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfo implements DeviceInfoSource {

	private String appLabel;
	private String packageName;
	private String versionName;
	private String versionCode;
	private String deviceId;
	private String subscriberId;
	/**
	 * Package-private so AdIdFetcher can write it from its own thread. It stays null until that
	 * thread succeeds.
	 */
	String advertisingId;
	private String countryIso;
	private String macAddress;
	private String screenSize;
	private int widthPixels;
	private int heightPixels;
	private float density;

	private String localeDisplayName;
	private String localeTag;
	private String timezoneOffset;
	private String operatorName;
	private int phoneType;
	private String line1Number;
	private int mobileCountryCode;
	private int mobileNetworkCode;
	private String utdid;

	private String cpuModel;

	private boolean flagV = false;
	private boolean flagW = false;
	private boolean flagX = false;
	private boolean flagY = false;

	private String pendingError = null;

	private DeviceConstants constants;

	private Context context;
	/**
	 * Default strings for init and the getters. trimSpaces returns unknownValue for any empty
	 * input.
	 */
	public static final class DeviceConstants {
		public String separator = "x";
		public String unknownValue = "unknown";
		public String cellType = "cell";
		public String wifiType = "wifi";
	}

	public final void init(final Context context, final DeviceConstants constants) {
		// Only the application context is stored. The rest of init still uses the context it was
		// given.
		this.context = context.getApplicationContext();
		this.constants = constants;

		// Set first because the label lookup below needs it.
		packageName = trimSpaces(context.getPackageName());
		try {
			// look for the application label. If it has not been
			// specified in the AndroidManifest.xml, an error will
			// be thrown.
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
			appLabel = pm.getApplicationLabel(ai).toString();
		} catch (Exception e) {
			// If the lookup fails, appLabel stays null and falls back to the package name below.
			ErrorLogger.logThrowable(e, "Failed to lookup application label.  Make sure this is specified in your AndroidManifest.xml");
		} catch (StackOverflowError error) {
			ErrorLogger.logThrowable(error, "StackOverflowError");
		}

		if (TextUtils.isEmpty(appLabel)) {
			// Fall back to the package name.
			appLabel = this.packageName;
		}

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = trimSpaces(pInfo.versionName);
			versionCode = trimSpaces(String.valueOf(pInfo.versionCode));
		} catch (Exception e) {
			ErrorLogger.logThrowable(e, "Get PackageInfo exception.");
		} catch (StackOverflowError error) {
			ErrorLogger.logThrowable(error, "StackOverflowError");
		}

		try {
			// The telephony fields are read only when READ_PHONE_STATE is granted. Otherwise
			// strings stay null and ints stay zero.
			if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				countryIso = tm.getNetworkCountryIso();
				deviceId = trimSpaces(tm.getDeviceId());
				subscriberId = trimSpaces(tm.getSubscriberId());
				operatorName = tm.getNetworkOperatorName();
				phoneType = tm.getPhoneType();
				line1Number = tm.getLine1Number();

				String mccMnc = tm.getNetworkOperator();
				if (!TextUtils.isEmpty(mccMnc)) {
					// The operator string is the country code followed by the network code. For
					// example, "310260" gives 310 and 260.
					if (mccMnc.length() > 2) {
						mobileCountryCode = Integer.parseInt(mccMnc.substring(0, 3));
						mobileNetworkCode = Integer.parseInt(mccMnc.substring(3));
					}
				}
			}
		} catch (Exception e) {
			ErrorLogger.logThrowable(e, "Get TelephonyManager exception.");
		} catch (StackOverflowError error) {
			ErrorLogger.logThrowable(error, "StackOverflowError");
		}

		// Used when the permission was missing or the network reported no country. An empty locale
		// country also becomes unknownValue.
		if (TextUtils.isEmpty(countryIso)) {
			countryIso = trimSpaces(Locale.getDefault().getCountry());
		}

		try {
			if (hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifiManager.getConnectionInfo();
				macAddress = trimSpaces(info.getMacAddress());
			}

			// Without ACCESS_WIFI_STATE this becomes an empty string. An empty address read under
			// the permission becomes unknownValue instead, and getDeviceId skips both.
			if (macAddress == null) {
				macAddress = "";
			}
		} catch (Exception e) {
			ErrorLogger.logThrowable(e, "Get WifiManager exception.");
		} catch (StackOverflowError error) {
			ErrorLogger.logThrowable(error, "StackOverflowError");
		}

		try {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(displaymetrics);

			widthPixels = displaymetrics.widthPixels;
			heightPixels = displaymetrics.heightPixels;
			// Height comes before width. For example, 1920 by 1080 gives "1920x1080" with the
			// default separator.
			screenSize = String.valueOf(heightPixels) + constants.separator
					+ String.valueOf(widthPixels);

			density = displaymetrics.density;
		} catch (Exception e) {
			ErrorLogger.logThrowable(e, "Get WindowManager exception.");
		} catch (StackOverflowError error) {
			ErrorLogger.logThrowable(error, "StackOverflowError");
		}

		try {
			final Configuration config = context.getResources()
					.getConfiguration();
			if (config != null && config.locale != null) {
				localeDisplayName = trimSpaces(config.locale.getDisplayName());
				localeTag = trimSpaces(config.locale.toString());
				Calendar calendar = Calendar.getInstance(config.locale);

				TimeZone timeZone = calendar.getTimeZone();
				// getRawOffset gives milliseconds without daylight saving. Dividing by 3600000
				// keeps whole hours, truncated toward zero: 19800000 ms (5.5 h) becomes 5.
				int offset = timeZone.getRawOffset() / 3600000;
				timezoneOffset = trimSpaces(String.valueOf(offset));
			} else {
				// timezoneOffset stays null in this branch.
				localeTag = localeDisplayName = constants.unknownValue;
			}
		} catch (Exception e) {
			ErrorLogger.logThrowable(e, "Get Configuration exception.");
		} catch (StackOverflowError error) {
			ErrorLogger.logThrowable(error, "StackOverflowError");
		}

		try {
			final FileReader reader = new FileReader("/proc/cpuinfo");
			BufferedReader in = null;
			try {
				in = new BufferedReader(reader, 1024);
				String line = in.readLine();

				if (line != null) {
					// Only the first line is read, keeping the text after its first colon. With no
					// colon, indexOf returns -1 and the whole line is kept.
					cpuModel = trimSpaces(line.substring(line.indexOf(':') + 1));
				}
			} catch (IOException e) {
				ErrorLogger.logWithCause("Could not read from file /proc/cpuinfo", e);
			} finally {
				if (in != null) {
					in.close();
				}
				reader.close();
			}
		} catch (Exception e) {
			ErrorLogger.logWithCause("Could not open file /proc/cpuinfo", e);
		} catch (StackOverflowError error) {
			ErrorLogger.logThrowable(error, "StackOverflowError");
		}

		try {
			// For com.google.android.gms.ads.identifier.AdvertisingIdClient
			Class adClientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
			// Class.forName throws instead of returning null when the class is absent, so the
			// catch below handles apps without Google Play services.
			if (adClientClass != null) {
				// Fetch the advertising id on a background thread
				new AdIdFetcher(this, adClientClass, context).start();
			}
		} catch (Exception e) {
			ErrorLogger.logMessage("Get adid exception.");
		} catch (StackOverflowError error) {
			ErrorLogger.logThrowable(error, "StackOverflowError");
		}

		return;
	}

	@Override
	public final String getAppLabel() {
		return appLabel;
	}

	@Override
	public final String getPackageName() {
		return packageName;
	}

	@Override
	public final String getVersionName() {
		return versionName;
	}

	@Override
	public final String getDeviceId() {
		// Prefer the phone's device id, then the mac address, then the Android id
		if (!TextUtils.isEmpty(deviceId) && !constants.unknownValue.equals(deviceId)) {
			return deviceId;
		}
		if (!TextUtils.isEmpty(macAddress) && !constants.unknownValue.equals(macAddress)) {
			return macAddress;
		}

		// Last resort: the secure Android id, read fresh on each call and not cached.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	public final String getUtdid() {
		// Looked up only while utdid is empty. A missing utdid is replaced by a fixed string. If
		// the lookup throws, utdid stays empty and the next call tries again.
		if (TextUtils.isEmpty(utdid)) {
			try {
				Device utdidInfo = DeviceFactory.getDevice(context);
				if (utdidInfo != null && !StringHelper.isEmpty(utdidInfo.getUtdid())) {
					utdid = utdidInfo.getUtdid();
				} else {
					utdid = "ffffffffffffffffffffffff";
				}
			} catch (Exception e) {
				ErrorLogger.logThrowable(e, "Get utdid exception.");
			} catch (StackOverflowError error) {
				ErrorLogger.logThrowable(error, "StackOverflowError");
			}
		}

		return utdid;
	}


	/**
	 * Checks the grant for this app's own package. It needs init to have set context.
	 */
	private boolean hasPermission(String permission) {
		return context.getPackageManager().checkPermission(permission,
				context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Null or empty input returns unknownValue. Otherwise every space is removed, so "Pixel 3"
	 * becomes "Pixel3". It needs constants to be set.
	 */
	private String trimSpaces(String value) {
		if (TextUtils.isEmpty(value)) {
			return constants.unknownValue;
		}

		return value.replaceAll(" ", "");
	}
}
