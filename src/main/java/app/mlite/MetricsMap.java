/*
 * Metric map that prints itself through MetricsBase.format after turning each key into a string
 * and adding the prefix, so key 7 becomes metric7.
 */
package app.mlite;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 指标映射类。
 * 存储指标键值对。
 */
public final class MetricsMap extends MetricsBase {
  public Map metrics;

  /**
   * 转换为字符串表示。
   * 每个键加上 "metric" 前缀后交给 MetricsBase 格式化。
   *
   * @return 指标的字符串表示
   */
  @Override
  public final String toString() {
    Map placeHolderMap = new HashMap();
    for (Map.Entry entry : (Set<Map.Entry>) metrics.entrySet()) {
      String key = String.valueOf(entry.getKey());
      // A capacity of key length plus 6 fits the six-letter prefix exactly.
      placeHolderMap.put(new StringBuilder(key.length() + 6).append("metric").append(key).toString(), entry.getValue());
    }
    return MetricsBase.format(placeHolderMap, 0);
  }

  public MetricsMap() {
    this.metrics = new HashMap(4);
  }
}
