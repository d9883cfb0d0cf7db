/*
 * Samples and throttles soft error reports per category, then builds a report and hands it to the
 * collector manager. reportSoftError holds lock for its whole run, so the maps in the shared
 * SamplingState and reportSequence change for one caller at a time. An incoming error either adds
 * to its category's dropped count or is sent, which resets that count. start publishes the object
 * through the static instance field.
 */
package app.mlite;

import android.os.SystemClock;

import com.facebook.errorreporting.lacrima.collector.CollectorManager$1;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

public final class SoftErrorCollector implements Collector {
  public static SoftErrorCollector instance;
  public ReportFileSet sessionState;
  public CollectorManager collectorManager;
  public SamplingState samplingState;
  public final Object lock = new Object();
  /**
   * Sequence number passed with each sent report; it starts at 1 and grows by one only after a
   * send.
   */
  public int reportSequence = 1;

  public SoftErrorCollector(ReportFileSet sessionState, CollectorManager dispatcher, SamplingState samplingState) {
    this.sessionState = sessionState;
    collectorManager = dispatcher;
    this.samplingState = samplingState;
  }

  @Override
  public final SessionEventType getType() {
    return SessionEventType.SOFT_ERROR;
  }

  @Override
  public final void start() {
    instance = this;
  }

  @Override
  public final Clock2 getExtraData() {
    return null;
  }

  public final void reportSoftError(String str, String str2, long j, Throwable th, boolean fatal) {
    // True means this error is dropped rather than sent.
    boolean z2;
    synchronized (lock) {
      SamplingState samplingState = this.samplingState;
      Long l = (Long) samplingState.lastReportTimes.get(str);
      // Throttle categories reported again within the minimum interval
      if (l != null) {
        z2 = System.currentTimeMillis() - l.longValue() < samplingState.minReportIntervalMs;
      } else {
        z2 = false;
      }
      // The requested frequency is capped by maxSamplingFrequency and raised to at least 1, so the
      // remainder below never divides by zero; for j = 50 and a cap of 20, one error in about 20
      // passes.
      long min = Math.min(j, samplingState.maxSamplingFrequency);
      if (min <= 0) {
        min = 1;
      }
      // Sample 1 in "min"; frequently reported categories are sampled further
      if (!z2) {
        // A negative nextInt still gives a zero remainder when it is a multiple of min.
        if (samplingState.random.nextInt() % min == 0) {
          Long l2 = (Long) samplingState.reportCounts.get(str);
          // After a category has been sent reportCountThreshold times, it must also pass a second
          // draw against the smaller of the throttled and maximum frequencies.
          if ((l2 == null ? 0 : l2.longValue()) >= samplingState.reportCountThreshold && samplingState.random.nextInt() % Math.min(samplingState.throttledSamplingFrequency, samplingState.maxSamplingFrequency) != 0) {
            z2 = true;
          }
        } else {
          z2 = true;
        }
      }
      // Once more than 1000 categories have a last send time, all four maps are cleared together,
      // resetting throttling and counts for every category.
      if (((long) samplingState.lastReportTimes.size()) > 1000) {
        samplingState.lastReportTimes.clear();
        samplingState.errorCounts.clear();
        samplingState.droppedCounts.clear();
        samplingState.reportCounts.clear();
      }
      if (z2) {
        Map<String, Long> map = samplingState.droppedCounts;
        Long l3 = map.get(str);
        if (l3 == null) {
          l3 = 0L;
        }
        // A dropped error only adds one to its category's dropped count.
        map.put(str, Long.valueOf(l3.longValue() + 1));
      } else {
        Long dropped = (Long) samplingState.droppedCounts.get(str);
        // The count sent is the drops since the last send plus this one, so three drops and then a
        // send give soft_error_count 4, and the dropped count goes back to 0.
        samplingState.errorCounts.put(str, Long.valueOf((dropped == null ? 0 : dropped.longValue()) + 1));
        samplingState.droppedCounts.put(str, Long.valueOf(0L));
        samplingState.lastReportTimes.put(str, Long.valueOf(System.currentTimeMillis()));
        Long reported = (Long) samplingState.reportCounts.get(str);
        samplingState.reportCounts.put(str, Long.valueOf((reported == null ? 0 : reported.longValue()) + 1));
        ReportBuilder reportBuilder = new ReportBuilder(th);
        reportBuilder.put("soft_error_category", str);
        reportBuilder.put("soft_error_message", str2);
        reportBuilder.put("sampling_frequency", Long.toString(j));
        Long errorCount = (Long) this.samplingState.errorCounts.get(str);
        reportBuilder.put("soft_error_count", Long.toString(errorCount == null ? 0 : errorCount.longValue()));
        reportBuilder.put("detection_time_s", Long.toString(System.currentTimeMillis() / 1000));
        // Uptime is measured from the process start recorded in sessionState.
        reportBuilder.put("process_uptime", Long.toString(SystemClock.uptimeMillis() - sessionState.processStartUptime));
        if (th != null) {
          StringWriter stringWriter = new StringWriter();
          PrintWriter printWriter = new PrintWriter(stringWriter);
          th.printStackTrace(printWriter);
          printWriter.close();
          reportBuilder.put("cause", stringWriter.toString());
        }
        reportBuilder.put("category", "soft_error");
        CollectorManager collectorManager = this.collectorManager;
        int sequence = reportSequence;
        // With runAsync the builder and current sequence go to the shared executor; otherwise the
        // builder is collected as a critical and then a large report, between start and finish for
        // the large type.
        if (collectorManager.runAsync) {
          ReportExecutors.executor.submit(new CollectorManager$1(collectorManager, this, reportBuilder, sequence));
        } else {
          ReportType reportType = ReportType.LARGE_REPORT;
          collectorManager.start(this, reportType);
          ReportType criticalReport = ReportType.CRITICAL_REPORT;
          Clock2 extraData = getExtraData();
          CollectorManager.collect(collectorManager, this, criticalReport, reportBuilder, sequence, extraData);
          CollectorManager.collect(collectorManager, this, reportType, reportBuilder, sequence, extraData);
          collectorManager.finish(this, reportType);
        }
        // The sequence was read into a local before dispatch, so the submitted task keeps the
        // value it was given.
        reportSequence++;
      }
    }
  }
}
