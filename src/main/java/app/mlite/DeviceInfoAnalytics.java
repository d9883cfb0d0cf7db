/*
 * Logs a device_info analytics event at most once per 24 hours, covering app data size, build and
 * screen details, CPU, storage, RAM, installer, locale and FPP attribution properties. The last
 * log time is cached in the static lastLogTime and persisted under device_info_update_time in the
 * analytics table, so the limit holds across restarts. Any exception during collection is caught
 * and logged, and the time is then not advanced, so a later call tries again.
 */
package app.mlite;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DeviceInfoAnalytics {
	/**
	 * -1 means not yet loaded; the first call fills it from storage.
	 */
	public static long lastLogTime = -1;

	public static void maybeLogDeviceInfo() {
		try {
			AnrDetectionSetup.start();
			Logger.debug("Mlite/DeviceInfoAnalytics", "may be log");
			if (lastLogTime == -1) {
				lastLogTime = TableBuilder.get("analytics").getLong("device_info_update_time", -1);
			}
			// Logs when no time is stored or at least 86,400,000 ms have passed; a last time of
			// 1000 and a current time of 86,401,000 qualifies.
			if (lastLogTime == -1 || System.currentTimeMillis() - lastLogTime >= 24 * 60 * 60 * 1000) {
				AnalyticsEvent deviceInfoEvent = AnalyticsFactory.create(LogMarker.create("device", "device_info"));
				// If the event is disabled, lastLogTime is not updated, so the check repeats on
				// every call.
				if (deviceInfoEvent.isEnabled()) {
					QueryParams params = deviceInfoEvent.getParams();
					// -1 is reported when the data directory cannot be resolved.
					long dataDirSize = -1;
					String dataDirectory = ApkTimestamp.getApkDataDir(AppContextHolder.getContext());
					if (dataDirectory != null) {
						Logger.infoFormat("Mlite/DeviceInfoAnalytics", "Data Directory is %s", dataDirectory);
						dataDirSize = FileDeleter.getDirectorySize(new File(dataDirectory), null);
					}
					QueryParams.put(params, "app_data_size", Long.valueOf(dataDirSize));
					Logger.infoFormat("Mlite/DeviceInfoAnalytics", "app_data_size = %d", Long.valueOf(dataDirSize));

					Context mContext = AppContextHolder.getContext();
					PackageManager mPackageManager = mContext.getPackageManager();
					String androidId = Settings.Secure.getString(mContext.getContentResolver(), "android_id");
					String osVersion = Build.VERSION.RELEASE;

					QueryParams.put(params, "android_id", androidId);
					QueryParams.put(params, "os_type", "Android");
					QueryParams.put(params, "os_ver", osVersion);
					QueryParams.put(params, "device_type", Build.MODEL);
					QueryParams.put(params, "brand", Build.BRAND);
					QueryParams.put(params, "manufacturer", Build.MANUFACTURER);

					DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
					QueryParams.put(params, "screen_width", metrics.widthPixels);
					QueryParams.put(params, "screen_height", metrics.heightPixels);
					QueryParams.put(params, "year_class", YearClassHelper.get(mContext));

					QueryParams.put(params, "reliable_core_count", DeviceCapabilities.reliableCoreCount());
					QueryParams.put(params, "cpu_max_freq", DeviceCapabilities.maxCpuFreq());
					QueryParams.put(params, "cpu_abi", CpuAbiHolder.instance.primaryAbi());
					String secondaryAbi = CpuAbiHolder.instance.secondaryAbi();
					if (secondaryAbi != null) {
						QueryParams.put(params, "cpu_abi2", secondaryAbi);
					}

					// The low-RAM feature flag is only added from API 27 on.
					if (Build.VERSION.SDK_INT >= 27) {
						QueryParams.put(params, "ram_low_feature",
								mPackageManager.hasSystemFeature("android.hardware.ram.low"));
					}

					Context mContext2 = AppContextHolder.getContext();
					PackageManager mPackageManager2 = mContext2.getPackageManager();
					boolean result;
					Logger.debug("Mlite/DeviceInfoAnalytics", "collecting daily device analytics");

					long internalTotal;
					long internalAvailable;
					StatFs internalStorage;
					try {
						internalStorage = getStatFs(Environment.getDataDirectory());
						// API 18 and above read byte counts directly; older levels multiply block
						// size by block count, and the long cast keeps the product out of int
						// range overflow, e.g. 4096 times 1,000,000 blocks.
						if (Build.VERSION.SDK_INT >= 18) {
							internalTotal = StatFsHelper.getTotalBytes(internalStorage);
							internalAvailable = StatFsHelper.getAvailableBytes(internalStorage);
						} else {
							internalTotal = (long) internalStorage.getBlockSize() * internalStorage.getBlockCount();
							internalAvailable = (long) internalStorage.getBlockSize()
									* internalStorage.getAvailableBlocks();
						}
						QueryParams.put(params, "total_internal_disk_space", internalTotal);
						QueryParams.put(params, "available_internal_disk_space", internalAvailable);
					} catch (IOException e) {
						// A failed stat only drops the two internal space keys; collection goes
						// on.
						Logger.error("Mlite/DeviceInfoAnalytics", e, "Cannot stat data directory");
					}

					result = false;
					// True only for removable external storage mounted read-write or read-only.
					if (Environment.isExternalStorageRemovable()) {
						String state = Environment.getExternalStorageState();
						if ("mounted".equals(state) || "mounted_ro".equals(state)) {
							result = true;
						}
					}
					QueryParams.put(params, "removable_storage", result);
					Logger.infoFormat("Mlite/DeviceInfoAnalytics", "removable_starage = %s", result ? "yes" : "no");
					if (result) {
						long totalStorage;
						long availableStorage;
						StatFs statFs;
						try {
							synchronized (ExternalStorageLock.class) {
							}
							statFs = getStatFs(Environment.getExternalStorageDirectory());
							if (Build.VERSION.SDK_INT >= 18) {
								totalStorage = StatFsHelper.getTotalBytes(statFs);
								availableStorage = StatFsHelper.getAvailableBytes(statFs);
							} else {
								totalStorage = (long) statFs.getBlockSize() * statFs.getBlockCount();
								availableStorage = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
							}
							QueryParams.put(params, "total_SDCard_space", totalStorage);
							QueryParams.put(params, "available_SDCard_space", availableStorage);
						} catch (IOException e2) {
							Logger.error("Mlite/DeviceInfoAnalytics", e2, "Cannot stat external directory");
						}
					}
					QueryParams.put(params, "on_external_storage", ApkTimestamp.isOnExternalStorage(mContext2) ? "1" : "0");
					try {
						// getPackageInfo throws NameNotFoundException when com.android.vending is
						// absent, which maps to false.
						mPackageManager2.getPackageInfo("com.android.vending", 0);
						QueryParams.put(params, "is_google_play_installed", true);
					} catch (PackageManager.NameNotFoundException ignored) {
						QueryParams.put(params, "is_google_play_installed", false);
					}
					String installerPackageName = mPackageManager2.getInstallerPackageName(mContext2.getPackageName());
					// A null installer package is sent as an empty string.
					QueryParams.put(params, "installer_package", installerPackageName != null ? installerPackageName : "");
					QueryParams.put(params, "memory", DeviceCapabilities.memory(mContext2));

					QueryParams.put(params, "country",
							mContext2.getResources().getConfiguration().locale.getCountry());

					ActivityManager activityManager = (ActivityManager) mContext2.getSystemService("activity");
					ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
					activityManager.getMemoryInfo(memoryInfo);
					// Before API 16, total RAM falls back to DeviceCapabilities.memory.
					QueryParams.put(params, "total_ram", Build.VERSION.SDK_INT >= 16
							? MemoryInfoHelper.getTotalMemory(memoryInfo)
							: DeviceCapabilities.memory(mContext2));
					QueryParams.put(params, "available_ram", memoryInfo.availMem);
					QueryParams.put(params, "arch", System.getProperty("os.arch").toLowerCase());

					Context mContext3 = AppContextHolder.getContext();
					FppDetector detector = new FppDetector(mContext3, mContext3.getPackageManager());
					if (detector.detect() != null) {
						result = true;
					} else {
						result = false;
					}
					if (result) {
						QueryParams.put(params, "fpp_available", true);
						FppInfoReader fppInfo = new FppInfoReader(mContext3);
						HashMap map = new HashMap<>();
						// Plain properties are copied first; list properties then overwrite any
						// same-named key with their list string form, like "[a, b]".
						map.putAll(fppInfo.properties);
						// list values are logged in their string form
						for (Map.Entry entry : (Set<Map.Entry>) fppInfo.listProperties.entrySet()) {
							map.put(entry.getKey(), ((ArrayList) entry.getValue()).toString());
						}
						for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
							QueryParams.put(params, (String) entry.getKey(), (String) entry.getValue());
						}
						String attributionJson = fppInfo.attributionJson;
						// When the reader holds no attribution JSON, it is read from the first
						// row's attribution_json column of the provider's attribution URI.
						if (attributionJson == null) {
							FppProviderInfo providerInfo = fppInfo.providerResolver.providerInfo;
							// the attribution provider is only queried from version 8 on
							if (providerInfo != null && providerInfo.isValid && providerInfo.version >= 8) {
								ContentResolver contentResolver = fppInfo.context.getContentResolver();
								Cursor cursor;
								try {
									cursor = contentResolver.query(FppContract.ATTRIBUTION_URI, null, null, null, null);
								} catch (SecurityException e) {
									// Without permission the cursor stays null and the attribution
									// stays unset.
									cursor = null;
								}
								if (cursor != null) {
									try {
										if (cursor.moveToFirst()) {
											int columnIndex = cursor.getColumnIndex("attribution_json");
											if (columnIndex >= 0) {
												attributionJson = cursor.getString(columnIndex);
											}
										}
									} catch (SecurityException e) {
										// attribution stays unset without access
									} finally {
										cursor.close();
									}
								}
							}
						}
						// Puts a null value when no attribution was found.
						QueryParams.put(params, "oxygen_preload_id", attributionJson);
					} else {
						QueryParams.put(params, "fpp_available", false);
					}
					deviceInfoEvent.log();
					lastLogTime = System.currentTimeMillis();
					ContentValuesBuilder editor = TableBuilder.get("analytics").edit();
					editor.putLong("device_info_update_time", lastLogTime);
					editor.apply();
				}
			}
		} catch (Exception e3) {
			Logger.exception("DeviceInfoAnalytics.maybeLogDeviceAnalytics", e3, "Unexpected error in device info logging");
		}
	}

	/**
	 * Turns a path that StatFs rejects with IllegalArgumentException into an IOException, which
	 * the callers above catch.
	 */
	public static StatFs getStatFs(File dir) throws IOException {
		try {
			return new StatFs(dir.getPath());
		} catch (IllegalArgumentException e) {
			throw new IOException("Failed to stat: " + dir, e);
		}
	}
}
