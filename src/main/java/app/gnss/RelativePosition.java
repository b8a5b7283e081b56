/*
 * Immutable, serializable holder for one position offset: float latitude and longitude offsets and
 * an integer altitude offset, each set once in the constructor.
 */
package app.gnss;

import java.io.Serializable;

public final class RelativePosition implements Serializable {

    public final float relativeLatitude;
    public final float relativeLongitude;
    public final int relativeAltitude;

    public RelativePosition(float latitude, float longitude, int altitude){

        this.relativeLatitude = latitude;
        this.relativeLongitude = longitude;
        this.relativeAltitude = altitude;
    }

    public float getRelativeLatitude() {
        return relativeLatitude;
    }

    public float getRelativeLongitude() {
        return relativeLongitude;
    }

    public int getRelativeAltitude() {
        return relativeAltitude;
    }

}
