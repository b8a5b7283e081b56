/*
 * Immutable reading holding a temperature, two axis values and a multipleAxes flag; the boxed
 * Double fields may be null, and Lombok's @Getter adds accessors.
 */
package app.reading;

import lombok.Getter;
import reading.BaseReading;

@Getter
public final class SensorReading
    extends BaseReading {
  public final boolean multipleAxes;
  public final Double aAxis;
  public final Double bAxis;
  public final Double temperature;

  public SensorReading(
      Double temperature,
      Double aAxisReading,
      Double bAxisReading,
      boolean multipleAxes) {

    super();

    this.temperature = temperature;
    this.aAxis = aAxisReading;
    this.bAxis = bAxisReading;
    this.multipleAxes = multipleAxes;
  }
}
