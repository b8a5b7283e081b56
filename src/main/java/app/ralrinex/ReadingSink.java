/*
 * Callback contract that receives one reading as a String.
 */
package app.ralrinex;

public interface ReadingSink {
    void sendReading( String reading );
}
