/*
 * Runs a batch of periodic analytics in one pass: a pre event, device info, a device status event
 * carrying system data-usage deltas, detailed disk usage, token stats, notification settings and,
 * when the network is up, reports of queued messages and media that will be lost. The data-usage
 * part keeps eight cumulative byte counts, the boot id and three clock readings in a config store
 * between runs. Each run subtracts the stored counts from the current ones and adds the positive
 * differences to named analytic counters. A new boot, a clock that went backwards or a wall-clock
 * jump past the allowed skew changes or skips the baseline.
 */
package app.mlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public final class AnalyticsLogger2 {
	/**
	 * The steps run in a fixed order on the calling thread, except the pre-analytics, device
	 * status and network-usage tasks, which are posted to other queues. The networkConnectivity
	 * flag goes to the network holder and also gates the lost-message reporting at the end.
	 */
	public static void maybeLog(boolean networkConnectivity) {
		Logger.debug("DailyAnalyticsLogger", "maybeLog.begin");
		TraceSection.begin("DailyAnalytics.maybeLog", -416483983);
		Logger.debug("MLite/PreAnalytics", "may be log");
		AnalyticsEvent preEvent = AnalyticsFactory.create(LogMarker.create("pre", "pre"));
		// The task is posted before the enabled check, so it is queued even when the pre event
		// itself is not logged.
		SchedulerHolder.get().queue.post(new PreAnalyticsTask(preEvent));
		if (preEvent.isEnabled()) {
			preEvent.log();
		}
		DeviceInfoAnalytics.maybeLogDeviceInfo();
		// Created up front but only posted and logged after the data-usage counters below have
		// been updated.
		AnalyticsEvent deviceStatusEvent = AnalyticsFactory.create(DeviceStatusKeys.deviceStatusKey);
		SharedPrefsProvider preferences = PreferencesFactory.getInstance();
		CounterStore analyticCounters;
		// the analytic counter store is created lazily and cached on the registry
		synchronized (CounterRegistry.class) {
			CounterManager counterManager = CounterRegistry.getInstance();
			analyticCounters = counterManager.analyticCounters;
			if (analyticCounters == null) {
				analyticCounters = counterManager.backend.getCounters("analytic_counters");
				counterManager.analyticCounters = analyticCounters;
			}
		}
		Context context = AppContextHolder.getContext();
		NetworkStatsReader networkStatsReader = new NetworkStatsReader(context);
		DataUsageTracker dataUsageTracker = new DataUsageTracker(preferences, analyticCounters, networkStatsReader);
		UsageSnapshot snapshot = new UsageSnapshot();
		// Everything up to the commit below runs only when the collector filled the snapshot;
		// otherwise no counter moves and the stored baseline stays as it was.
		if (dataUsageTracker.collector.collect(snapshot)) {
			// Slot layout: indexes 4 to 7 are background and 0 to 3 foreground, bit 1 set means
			// mobile rather than wifi, and odd means sent rather than received, so index 6 is
			// background mobile received. The counter-key switches below rely on this layout.
			long[] byte_counts = new long[8];
			UsageMetrics fgMetrics = snapshot.fgMetrics;
			byte_counts[0x2] = fgMetrics.mobileBytesRx;
			byte_counts[0x0] = fgMetrics.wifiBytesRx;
			byte_counts[0x3] = fgMetrics.mobileBytesTx;
			byte_counts[0x1] = fgMetrics.wifiBytesTx;
			UsageMetrics bgMetrics = snapshot.bgMetrics;
			byte_counts[0x6] = bgMetrics.mobileBytesRx;
			byte_counts[0x4] = bgMetrics.wifiBytesRx;
			byte_counts[0x7] = bgMetrics.mobileBytesTx;
			byte_counts[0x5] = bgMetrics.wifiBytesTx;
			String boot_id;
			// the boot id is read from the kernel only once per process
			synchronized (BootIdCache.class) {
				if (!BootIdCache.loaded) {
					// The flag is set before the read, so a failed read is not retried in this
					// process.
					BootIdCache.loaded = true;
					try {
						FileInputStream stream = new FileInputStream("/proc/sys/kernel/random/boot_id");
						byte[] buffer = new byte[48];
						BufferedStreamReader streamReader = new BufferedStreamReader(stream, buffer);
						BufferedReader reader = new BufferedReader(streamReader, 48);
						String line;
						try {
							line = reader.readLine();
						} catch (Throwable e) {
							try {
								reader.close();
							} catch (Throwable e1) {
							}
							throw e;
						}
						reader.close();
						BootIdCache.bootId = line;
					} catch (IOException e) {
					}
				}
				boot_id = BootIdCache.bootId;
			}
			long wall_time = System.currentTimeMillis();
			long real_time = SystemClock.elapsedRealtime();
			long up_time = SystemClock.uptimeMillis();
			ConfigStore configStore1;
			String prev_boot_id = (configStore1 = dataUsageTracker.configStore).getString("boot_id", null);
			// A boot id that differs from the stored one means the device rebooted and its
			// counters restarted, so the stored baseline must not be subtracted; a null current id
			// never forces a reset here.
			int reset_count = (boot_id != null && !boot_id.equals(prev_boot_id)) ? 1 : 0;
			long prev_real_time = configStore1.getLong("previous_real_time", -1);
			long prev_up_time = configStore1.getLong("previous_up_time", -1);
			// Elapsed and uptime clocks only grow within a boot, so either being below its stored
			// value also forces a reset; the -1 defaults on a first run never trigger it.
			if (prev_real_time > real_time || prev_up_time > up_time) {
				Logger.warnFormat("SystemDataUsageDeltaTracker",
						"Clock rewind detected: prev=(real:%d,up:%d), curr=(real:%d,up:%d)", prev_real_time,
						prev_up_time, real_time, up_time);
				reset_count = 1;
			}
			long prev_wall_time;
			// Deltas are computed only if no wall time is stored yet or the wall clock moved by at
			// most maxSkewMillis since the last run; on a larger jump nothing is counted, but the
			// baseline below is still overwritten.
			if ((prev_wall_time = configStore1.getLong("previous_wall_time", -1)) < 0 || (Math
					.abs(wall_time - prev_wall_time) <= DataUsageTracker.maxSkewMillis)) {
				long[] prev;
				// Without a reset the stored space-separated string is parsed back into eight
				// longs; a missing string or one with any other part count falls back to zeros,
				// making the whole current count the delta.
				if (reset_count == 0) {
					String prevCounts = configStore1.getString("previous_byte_counts", null);
					if (prevCounts != null) {
						String[] parts = prevCounts.split(" ");
						int length = parts.length;
						if (length == 8) {
							prev = new long[8];
							for (int k = 0; k < length; k++) {
								// A non-numeric part throws NumberFormatException out of maybeLog
								// before the new baseline is saved.
								prev[k] = Long.parseLong(parts[k]);
							}
						} else {
							prev = new long[8];
						}
					} else {
						prev = new long[8];
					}
				} else {
					// After a reset the baseline is zero, so a current count of 500 against a
					// stored 9000 yields a delta of 500 rather than -8500.
					prev = new long[8];
				}
				long[] deltas = new long[8];
				if (8 != prev.length) {
					throw new IllegalArgumentException("a=" + byte_counts + "; b=" + prev);
				}
				int i = 0;
				do {

					deltas[i] = byte_counts[i] - prev[i];

				} while (++i < 8);
				// Any negative delta means a count went down without a detected reset, so this run
				// adds nothing; the scan stops at the first negative.
				boolean negativeChange = false;
				i = 0;
				do {

					if (deltas[i] < 0) {
						negativeChange = true;
					}

				} while (!negativeChange && ++i < 8);
				if (!negativeChange) {
					CounterStore counters = dataUsageTracker.counters;
					// Each positive delta is added once per group, four times in all. A delta of
					// 100 in slot 6 adds 100 to total_bytes_received, total_device_bytes_received,
					// total_mobile_bytes_received and total_bytes_received_background.
					i = 0; // counter group
					do {

						int j = 0; // byte count index
						do {

							// Zero deltas are skipped so idle counters are not touched.
							if (deltas[j] > 0) {
								String counterKey;
								switch (i) {
								// Even slots are received and odd slots sent.
								case 0: // totals
									switch (j) {
									case 0x0:
									case 0x2:
									case 0x4:
									case 0x6:
										counterKey = "total_bytes_received";
										break;
									case 0x1:
									case 0x3:
									case 0x5:
									case 0x7:
										counterKey = "total_bytes_sent";
										break;
									default:
										throw new IllegalArgumentException(StringFormatter.concat("i=", j));
									}
									break;
								case 1: // device totals
									switch (j) {
									case 0x0:
									case 0x2:
									case 0x4:
									case 0x6:
										counterKey = "total_device_bytes_received";
										break;
									case 0x1:
									case 0x3:
									case 0x5:
									case 0x7:
										counterKey = "total_device_bytes_sent";
										break;
									default:
										throw new IllegalArgumentException(StringFormatter.concat("i=", j));
									}
									break;
								// Slots 2, 3, 6 and 7 are mobile, the rest wifi.
								case 2: // by connection type
									switch (j) {
									case 0x0:
									case 0x4:
										counterKey = "total_wifi_bytes_received";
										break;
									case 0x1:
									case 0x5:
										counterKey = "total_wifi_bytes_sent";
										break;
									case 0x2:
									case 0x6:
										counterKey = "total_mobile_bytes_received";
										break;
									case 0x3:
									case 0x7:
										counterKey = "total_mobile_bytes_sent";
										break;
									default:
										throw new IllegalArgumentException(StringFormatter.concat("i=", j));
									}
									break;
								// Slots 0 to 3 are foreground, 4 to 7 background.
								case 3: // by foreground / background
									switch (j) {
									case 0x0:
									case 0x2:
										counterKey = "total_bytes_received_foreground";
										break;
									case 0x1:
									case 0x3:
										counterKey = "total_bytes_sent_foreground";
										break;
									case 0x4:
									case 0x6:
										counterKey = "total_bytes_received_background";
										break;
									case 0x5:
									case 0x7:
										counterKey = "total_bytes_sent_background";
										break;
									default:
										throw new IllegalArgumentException(StringFormatter.concat("i=", j));
									}
									break;
								default:
									throw new IllegalArgumentException(StringFormatter.concat("reportIndex=", i));
								}
								counters.add(counterKey, deltas[j]);
							}
						} while (++j < 8);
					} while (++i < 4);
				}
			} else {
				Logger.infoFormat("SystemDataUsageDeltaTracker", "Clock skew detected: prev=%d, curr=%d",
						prev_wall_time, wall_time);
			}
			// The baseline is saved on every collected run, including resets and skew-skipped
			// runs, so the next run compares against these values.
			ContentValuesBuilder prefs = configStore1.edit();
			prefs.putString("boot_id", boot_id);
			prefs.putLong("previous_wall_time", wall_time);
			prefs.putLong("previous_real_time", real_time);
			prefs.putLong("previous_up_time", up_time);
			// Joins the eight counts with single spaces, e.g. "10 20 30 40 50 60 70 80", the
			// format the parser above expects.
			StringBuilder sb = new StringBuilder();
			int i = 0;
			while (true) {
				sb.append(byte_counts[i]);
				if (++i >= 8) {
					break;
				}
				if (i > 0) {
					sb.append(" ");
				}
			}
			prefs.putString("previous_byte_counts", sb.toString());
			prefs.commit();
		}
		// Posted to the counter registry's backend queue only after the counters above are
		// updated.
		CounterRegistry.getInstance().backend.post(new DeviceStatusTask(deviceStatusEvent));
		if (deviceStatusEvent.isEnabled()) {
			deviceStatusEvent.log();
		}
		gatherDetailedDiskUsage();
		Initializer.init();
		RunnableTimeoutProvider deferredTaskProvider = DeferredTaskHolder.task;
		// Schedules the deferred task's runnable on the main handler after the task's own timeout.
		MainHandler2.instance.postDelayed(deferredTaskProvider.runnable, deferredTaskProvider.getTimeoutMs());
		NetworkHolder.instance.update(networkConnectivity);
		AnalyticsEvent tokenEvent = AnalyticsFactory.create(LogMarker.create("lite_zero", "zero_token"));
		// Stats are swapped out only when the event is enabled, so while it is disabled they keep
		// accumulating.
		if (tokenEvent.isEnabled()) {
			ZeroTokenStatsTracker statsTracker = ZeroTokenManager.instance;
			TokenStats tokenStats;
			// swap in fresh stats and keep the finished ones for logging
			synchronized (statsTracker) {
				tokenStats = statsTracker.currentStats;
				statsTracker.currentStats = new TokenStats();
				tokenStats.ttl = statsTracker.ttlSource.getTtl();
			}
			tokenEvent.putLong("token_fetches", tokenStats.fetches);
			tokenEvent.putLong("token_changes", tokenStats.changes);
			tokenEvent.putLong("token_responses", tokenStats.responses);
			tokenEvent.putLong("token_disables", tokenStats.disables);
			tokenEvent.putLong("token_ttl", tokenStats.ttl);
			tokenEvent.log();
		}
		AnrDetectionSetup.start();
		Logger.debug("Mlite/NotificationSettingsAnalytics", "maybe log mlite OS notification setting");
		AnalyticsEvent notifEnabledEvent = AnalyticsFactory.create(NotificationStatusKeys.marker);
		if (notifEnabledEvent.isEnabled()) {
			NotificationSettingsReader notificationSettings = new NotificationSettingsReader(
					AppContextHolder.getContext());
			notifEnabledEvent.putBoolean("notif_enabled", notificationSettings.isEnabled());
			notifEnabledEvent.putString("uid", CurrentUserSession.get().getUserId());
			notifEnabledEvent.log();
		}
		NetworkStatsCounter networkStatsCounter = NetworkStatsCounter.getInstance();
		Logger.debug("NetworkStatsCounterManager", "Maybe log network data usage.");
		// The network-usage log runs on the counter's executor, not on this thread.
		networkStatsCounter.executor.post(new NetworkUsageLogTask());
		// With connectivity, messages still queued are reported as about to be lost: first the
		// pending ids, then rows of the message-loss query, then queued media transforms.
		if (networkConnectivity) {
			Initializer.init();
			for (String pendingId : (Iterable<String>) OmnistoreQueue.pendingIds) {
				AnalyticsEvent analyticsEvent = AnalyticsFactory.create(MessageLossMarkers.marker);
				if (analyticsEvent.isEnabled()) {
					analyticsEvent.putString("offline_threading_id", pendingId);
					analyticsEvent.putBoolean("from_omnistore_queue", true);
					analyticsEvent.log();
				}
				// The log line is written for each id even when the event is disabled.
				Logger.logFormat("SendMessageLossTracker", "Message will be lost (omnistore queue): oid=%s", pendingId);
			}
			Initializer.init();
			SQLiteDatabase database = DatabaseProvider.instance.getWritableDatabase();
			// The query and reporting run inside a write transaction that is marked successful
			// only when the cursor was read and closed without throwing; endTransaction in finally
			// runs either way.
			database.beginTransaction();
			try {
				Cursor delegate = DatabaseHelper.getInstance().query(new MessageLossQuery());
				CursorModel archivedCursor = new ArchivedCursor(delegate);
				try {
					while (archivedCursor.moveToNext()) {
						Cursor cursor = archivedCursor.cursor;
						// Columns 1 to 7 of each row are read in this order; column 0 is not used.
						String offlineThreadingId = cursor.getString(1);
						String threadKey = cursor.getString(2);
						long uiSendTimestamp = cursor.getLong(3);
						long sendAckTimestamp = cursor.getLong(4);
						long broadcastTimestamp = cursor.getLong(5);
						long serverTimestamp = cursor.getLong(6);
						String status = cursor.getString(7);
						AnalyticsEvent analyticsEvent = AnalyticsFactory.create(MessageLossMarkers.marker);
						if (analyticsEvent.isEnabled()) {
							analyticsEvent.putString("offline_threading_id", offlineThreadingId);
							analyticsEvent.putString("thread_key", threadKey);
							analyticsEvent.putLong("ui_send_timestamp", uiSendTimestamp);
							analyticsEvent.putLong("send_ack_timestamp", sendAckTimestamp);
							analyticsEvent.putLong("sent_timestamp", broadcastTimestamp);
							analyticsEvent.putLong("server_sent_timestamp", serverTimestamp);
							analyticsEvent.putString("outcome", status);
							analyticsEvent.putBoolean("from_mlite_queue", true);
							analyticsEvent.log();
						}
						Logger.logFormat("SendMessageLossTracker", "Message will be lost (mlite queue): oid=%s",
								archivedCursor.cursor.getString(1));
					}
				} catch (Throwable e) {
					// Closes the cursor on failure but rethrows the original error.
					try {
						archivedCursor.close();
					} catch (Throwable e2) {

					}
					throw e;
				}
				archivedCursor.close();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
			for (TransformRequest request : (List<TransformRequest>) TransformQueue.load(DatabaseHelper.getInstance())) {
				// Each queued transform request is logged as a lost media send.
				MediaSendLogger.logMediaSendError(request, TransformError.LOST, true);
			}
		}
		// Closes the trace section opened at the start of the method.
		TraceSection.end(-794894969);
		Logger.debug("DailyAnalyticsLogger", "maybeLog.end");
	}

	/**
	 * Walks the app data directory and records each file's size into the common_metrics group of
	 * the detailed storage event; the two HTTP cache directories are recorded as single totals
	 * instead. The whole method holds the DetailedAppStorageAnalytics class lock, which also
	 * guards the shared lastDataDirectory field, and returns without logging when the event is
	 * disabled.
	 */
	private static void gatherDetailedDiskUsage() {
		File dataDirectory;
		synchronized (DetailedAppStorageAnalytics.class) {
			AnalyticsEvent detailsEvent = AnalyticsFactory.create(DetailedAppStorageAnalytics.marker);
			if (!detailsEvent.isEnabled()) {
				return;
			}

			QueryParams params = detailsEvent.getParams();

			DetailedAppStorageAnalytics.lastDataDirectory = ApkTimestamp
					.getApkDataDir(AppContextHolder.getContext());
			// With no data directory the event is still logged, only without usage entries.
			if (DetailedAppStorageAnalytics.lastDataDirectory == null) {
				Logger.warn("MLite/DetailedAppInternalStorageAnalytics",
						"gatherDetailedDiskUsage/unable to access data directory");
			} else {
				dataDirectory = new File(DetailedAppStorageAnalytics.lastDataDirectory);

				QueryParams commonParams = params.nested("common_metrics");

				// A missing or non-directory path likewise leaves the event without usage entries.
				if (dataDirectory.exists() && dataDirectory.isDirectory()) {
					File okHttpCacheDir = FileSource.getCacheDirectory("ok_http_cache");
					File extHttpCacheDir = FileSource.getCacheDirectory("extended_cache");

					if (okHttpCacheDir != null) {
						DetailedAppStorageAnalytics.recordUsage(okHttpCacheDir,

								FileDeleter.getDirectorySize(okHttpCacheDir, null), commonParams);
					}

					if (extHttpCacheDir != null) {
						DetailedAppStorageAnalytics.recordUsage(extHttpCacheDir,

								FileDeleter.getDirectorySize(extHttpCacheDir, null), commonParams);
					}

					// Iterative depth-first walk using an explicit stack.
					Deque<File> dirStack = new ArrayDeque<File>();
					dirStack.push(dataDirectory);

					while (!dirStack.isEmpty()) {
						File currentDir = dirStack.pop();

						// Cache directories are not descended into, since their totals were
						// already recorded, so if they sit inside the data directory their files
						// are not counted again.
						if (!(currentDir.equals(okHttpCacheDir) || currentDir.equals(extHttpCacheDir))) {
							File[] f = currentDir.listFiles();
							// listFiles returns null for a path it cannot list, and that directory
							// is then skipped.
							if (f != null) {
								for (File file : f) {
									if (file.isDirectory()) {
										dirStack.push(file);
									} else if (file.exists()) {
										DetailedAppStorageAnalytics.recordUsage(file,
												file.length(), commonParams);
									}
								}
							}
						}
					}
				}
			}
			detailsEvent.log();
		}
	}
}
