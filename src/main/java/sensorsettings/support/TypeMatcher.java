/*
 * Lets one Predicate class test a stored int against items of many code enums and message types.
 * The kind field picks which static match method test calls, and value is the int passed to it.
 * Kinds 0 to 15 each select a type, and any other kind goes to VWNode.Sweep. Because the raw
 * Predicate takes Object, each tested item must be of the type its kind implies.
 */
package sensorsettings.support;

import app.csv.HistoricData;
import app.meldador.AbstractMessage;
import app.meldador.GeneralError;
import app.meldador.GeoflexGeneralError;
import app.meldador.GeoflexReadingError;
import app.meldador.IndexedMapper;
import app.meldador.MeasurandResult;
import app.meldador.PhysicalUnit;
import app.meldador.SisgeoV3ErrorCode;
import app.meldador.SisgeoV3Model;
import app.meldador.StatusCode;
import app.meldador.ValueCode;
import app.meldador.YieldpointProduct;

import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.dig.DigGeoFlexConfig;
import com.brivano.ls.lib.nodes.vw.VWNode;

import model.OptionCode;

import java.util.function.Predicate;

/**
 * Predicate matching an int value against an item of the type selected by {@code kind}.
 */
public final class TypeMatcher implements Predicate {

  /**
   * Must agree with the runtime type of the tested items, or the cast in test throws
   * ClassCastException.
   */
  public final int kind;
  public final int value;

  /**
   * Arguments come as value then kind, the reverse of the field order.
   */
  public TypeMatcher(int value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public boolean test(Object other) {
    // Example: new TypeMatcher(1000, 0) tests PicoWarmup items and is true for PICO_WARMUP_1_SEC
    // only.
    switch (kind) {
      case 0:
        return PicoWarmup.matchesValue(value, (PicoWarmup) other);
      case 1:
        return HistoricData.isOfType(value, (AbstractMessage) other);
      case 2:
        return IndexedMapper.matchesValue(value, (IndexedMapper) other);
      case 3:
        return MeasurandResult.matchesResultCode(value, (MeasurandResult) other);
      case 4:
        return GeoflexGeneralError.matchesCode(value, (GeoflexGeneralError) other);
      case 5:
        return GeoflexReadingError.matchesCode(value, (GeoflexReadingError) other);
      case 6:
        return GeneralError.matchesCode(value, (GeneralError) other);
      case 7:
        return StatusCode.matchesValue(value, (StatusCode) other);
      case 8:
        return SisgeoV3ErrorCode.matchesCode(value, (SisgeoV3ErrorCode) other);
      case 9:
        return SisgeoV3Model.matchesValue(value, (SisgeoV3Model) other);
      case 10:
        return PhysicalUnit.matchesCode(value, (PhysicalUnit) other);
      case 11:
        return ValueCode.matchesValue(value, (ValueCode) other);
      case 12:
        return YieldpointProduct.matchesValue(value, (YieldpointProduct) other);
      case 13:
        return OptionCode.matchesValue(value, (OptionCode) other);
      case 14:
        return AnalogNode.Mode.matchesValue(value, (AnalogNode.Mode) other);
      case 15:
        return DigGeoFlexConfig.GeoflexModel.matchesValue(value, (DigGeoFlexConfig.GeoflexModel) other);
      // Negative kinds and kinds of 16 and above also land here.
      default:
        return VWNode.Sweep.matchesValue(value, (VWNode.Sweep) other);
    }
  }
}
