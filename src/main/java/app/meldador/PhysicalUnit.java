/*
 * Maps the numeric unit codes 1 to 63 to a localized unit label and a decimals count. Every label
 * is fetched from the application resource bundle while the enum class initializes, so the bundle
 * has to be available before any constant is first used, and a single missing key makes
 * ResourceBundle.getString throw and fails initialization of the whole enum. Code lookups go
 * through getSisgeoV3PhysicalUnitWithDecimalsByCode, which returns UNKNOWN for any code that has
 * no constant.
 */
package app.meldador;

import java.util.Arrays;

import app.util.AppContext;

public enum PhysicalUnit {


    /**
     * Codes run consecutively from 1 here to 62 at SISGEOV3_KELVIN with no gaps or repeats, so
     * each code in that range matches exactly one constant.
     */
    SISGEOV3_MILI_VOLT(1, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mv"), 2),
    /**
     * Pressure and force-per-area units follow, from bar at code 2 through US tons per square foot
     * at code 24, each with its own decimals count.
     */
    SISGEOV3_BAR(2, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_bar"), 5),
    SISGEOV3_MBAR(3, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mbar"), 3),
    SISGEOV3_ATM(4, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_atm"), 5),
    SISGEOV3_PSI(5, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_psi"), 4),
    /**
     * Pascal and newtons per square metre, at code 21, both carry 0 decimals, while megapascal
     * carries 6.
     */
    SISGEOV3_PASCAL(6, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_pa"), 0),
    SISGEOV3_KILO_PASCAL(7, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_kpa"), 3),
    SISGEOV3_MEGA_PASCAL(8, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mpa"), 6),
    SISGEOV3_MM_H20(9, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mmh20"), 1),
    SISGEOV3_M_H20(10, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mh2O"), 4),
    SISGEOV3_INCHES_H20(11, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_inh2O"), 3),
    SISGEOV3_FEET_H20(12, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_fth2O"), 4),
    SISGEOV3_MM_HG(13, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mmhg"), 3),
    SISGEOV3_CM_HG(14, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_cmhg"), 4),
    SISGEOV3_INCHES_HG(15, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_inhg"), 4),
    SISGEOV3_KG_PER_CM(16, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_kg_cm2"), 5),
    SISGEOV3_KG_PER_M(17, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_kg_m2"), 1),
    SISGEOV3_LB_PER_INCH(18, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_lb_in2"), 4),
    SISGEOV3_LB_PER_FEET(19, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_lb_ft2"), 2),
    SISGEOV3_NW_PER_CM(20, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_n_cm2"), 4),
    SISGEOV3_NW_PER_M(21, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_n_m2"), 0),
    SISGEOV3_TON_PER_M(22, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_t_m2"), 4),
    SISGEOV3_UK_TON_PER_FEET(23, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_t_uk_ft2"), 5),
    SISGEOV3_USA_TON_PER_FEET(24, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_t_usa_ft2"), 5),
    /**
     * Code 25 is degrees Celsius; Fahrenheit and Kelvin have separate codes, 60 and 62, further
     * down.
     */
    SISGEOV3_DEGREES_CENT(25, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_degrees_celsius"), 1),
    /**
     * Angle-related units are not grouped: they sit at codes 26 to 28, 34 and 44.
     */
    SISGEOV3_20K_SIN_ANGLE(26, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_20ksin_angle"), 2),
    SISGEOV3_SIN_ANGLE(27, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_sin_angle"), 6),
    SISGEOV3_ANGLE_DEGREES(28, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_angle_in_degrees"), 4),
    SISGEOV3_RH(29, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_percent_rh"), 1),
    SISGEOV3_MILI_VOLT_PER_VOLT(30, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mv_v"), 4),
    /**
     * Length units are spread out too: millimetre at 31, inches and feet at 38 and 39, metre at
     * 47.
     */
    SISGEOV3_MM(31, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mm"), 3),
    SISGEOV3_MM_PER_M(32, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mm_m"), 3),
    SISGEOV3_INCHES_PER_FEET(33, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_inches_feet"), 5),
    SISGEOV3_K_SIN_ANGLE(34, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_ksin_angle"), 0),
    SISGEOV3_VOLT(35, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_v"), 1),
    SISGEOV3_KILO_NW(36, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_kn"), 2),
    SISGEOV3_MICRO_STRAIN(37, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_micro_strain"), 2),
    SISGEOV3_INCHES(38, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_inch"), 5),
    SISGEOV3_FEET(39, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_feet"), 6),
    /**
     * Time units appear at codes 40, 55, 56, 57 and 61, each with its own label key.
     */
    SISGEOV3_SEC(40, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_sec"), 0),
    SISGEOV3_G_FORCE(41, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_g"), 4),
    SISGEOV3_DIGIT(42, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_digit"), 1),
    SISGEOV3_OHM(43, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_ohm"), 1),
    SISGEOV3_RADIANT(44, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_rad"), 5),
    /**
     * Keyed by name: a resource name cannot end in the apostrophe it shows.
     */
    SISGEOV3_APOSTROPHE(45, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_apostrophe"), 2),
    /**
     * Keyed by name: a resource name cannot end in the double quote it shows.
     */
    SISGEOV3_QUOATION_MARK(46, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_quotation_mark"), 0),
    /**
     * Codes 47 to 51 cover metre and radian units along with their per-second and
     * per-second-squared rates.
     */
    SISGEOV3_METER(47, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_m"), 3),
    SISGEOV3_METER_PER_SECOND(48, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_m_s"), 3),
    SISGEOV3_METER_PER_SECOND_SQUARED(49, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_m_s2"), 3),
    SISGEOV3_RADIANTS_PER_SECOND(50, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_rad_s"), 2),
    SISGEOV3_RADIANTS_PER_SECOND_SQUARED(51, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_rad_s2"), 2),
    /**
     * Codes 52 to 62 add mass, energy, time, current, frequency and the two remaining temperature
     * scales.
     */
    SISGEOV3_MILIGRAMS(52, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mg"), 1),
    SISGEOV3_KILOGRAMS(53, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_Kg"), 0),
    SISGEOV3_JOULES(54, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_J"), 4),
    SISGEOV3_MINUTE(55, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_min"), 0),
    SISGEOV3_HOUR(56, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_hour"), 0),
    SISGEOV3_DAYS(57, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_days"), 0),
    SISGEOV3_MILLIAMPERS(58, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_mA"), 4),
    SISGEOV3_HERTZ(59, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_Hz"), 2),
    SISGEOV3_FAHRENHEIT(60, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_Fahrenheit"), 1),
    SISGEOV3_MICROSECOND(61, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_uSec"), 2),
    SISGEOV3_KELVIN(62, AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit_Kelvin"), 1),

    /**
     * UNKNOWN is both code 63 and the lookup fallback, so code 63 and any unlisted code return the
     * same constant with 0 decimals.
     */
    UNKNOWN(63, AppContext.getResourceBundle().getString("dig_sisgeo_v3_unknown"), 0);

    public final int code;
    /**
     * Text already localized once at class initialization; a later change of bundle or locale does
     * not update it.
     */
    public final String physicalUnit;
    /**
     * Decimals count paired with the unit; across all constants it ranges from 0 to 6.
     */
    public final int decimals;

    PhysicalUnit(
            int code,
            String physicalUnit,
            int decimals
    ) {
        this.code = code;
        this.physicalUnit = physicalUnit;
        this.decimals = decimals;
    }



    /**
     * Scans the constants in declaration order and returns the first with a matching code.
     * Example: 30 gives SISGEOV3_MILI_VOLT_PER_VOLT with 4 decimals, while 0 or 64 gives UNKNOWN.
     */
    public static PhysicalUnit getSisgeoV3PhysicalUnitWithDecimalsByCode(final int code) {
        return Arrays.stream(PhysicalUnit.values())
                .filter(unit -> unit.code == code)
                .findFirst()
                .orElse(UNKNOWN);
    }

    public final int getCode() {
        return code;
    }

    public final int getDecimals() {
        return decimals;
    }

    public final String getPhysicalUnit() {
        return physicalUnit;
    }
}
