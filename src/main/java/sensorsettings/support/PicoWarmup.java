/*
 * Lists the selectable Pico warm-up times in ascending order, each with its duration in
 * milliseconds and a display label. An entry can be found by its position in that list or by an
 * exact millisecond value.
 */
package sensorsettings.support;

import androidx.annotation.NonNull;

import util.ArrayLookup;

import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Stream;

public enum PicoWarmup {
  PICO_WARMUP_5_MS(5, "5 ms (default)"),
  PICO_WARMUP_50_MS(50, "50 ms"),
  PICO_WARMUP_100_MS(100, "100 ms"),
  PICO_WARMUP_300_MS(300, "300 ms"),
  PICO_WARMUP_500_MS(500, "500 ms"),
  PICO_WARMUP_1_SEC(1000, "1 s"),
  PICO_WARMUP_2_SEC(2000, "2 s"),
  PICO_WARMUP_3_SEC(3000, "3 s"),
  PICO_WARMUP_5_SEC(5000, "5 s"),
  PICO_WARMUP_10_SEC(10000, "10 s"),
  PICO_WARMUP_30_SEC(30000, "30 s"),
  PICO_WARMUP_1_MIN(60000, "1 min");

  public final int warmupMs;
  public final String label;

  PicoWarmup(int warmupMs, String label) {
    this.warmupMs = warmupMs;
    this.label = label;
  }

  /**
   * Its label is the only one marked as the default.
   */
  public static final PicoWarmup DEFAULT = PICO_WARMUP_5_MS;


  /**
   * Public wrapper used both by the stream filter below and by TypeMatcher kind 0.
   */
  public static boolean matchesValue(int _warmupMs, @NonNull PicoWarmup warmup) {
    return isWarmupValue(_warmupMs, warmup);
  }


  /**
   * Positions follow declaration order, so 0 is 5 ms and 11 is 1 min; a null from ArrayLookup
   * becomes an empty Optional.
   */
  @NonNull
  public static Optional<PicoWarmup> getWarmupByIdx(int idx) {
    return Optional.ofNullable(ArrayLookup.get(values(), idx, null));
  }


  @NonNull
  public static Optional<PicoWarmup> getWarmupByValue(final int _warmupMs) {
    Stream<PicoWarmup> warmupStream = Arrays.stream(values());
    return warmupStream.filter(warmup -> matchesValue(_warmupMs, warmup)).findFirst();
  }


  private static boolean isWarmupValue(int _warmupMs, @NonNull PicoWarmup warmup) {
    return warmup.getWarmupMs() == _warmupMs;
  }

  public String getLabel() {
    return label;
  }

  public int getWarmupMs() {
    return warmupMs;
  }
}
