package app.csv;

import app.util.AppContext;

/**
 * Provides CSV file writing specifications in an abstract way
 */
public abstract class CsvFileSpec {

    // Pure virtual abstract methods

    public final String notApplicable = AppContext.getResourceBundle().getString("test_not_applicable");
    /**
     * Returns the column headers for the CSV file
     *
     * @return an array of strings with all column headers
     */
    public abstract String[] getColumnHeaders();

    /**
     * Returns the name, without extension, to be given to the generated file
     *
     * @return name, without extension, to be given to the generated file
     */
    public abstract String getFileName();


    /**
     * Returns the data line for a single row of a CSV file.
     *
     * @return data line for a single row of a CSV file
     */
    public abstract String[] getSingleDataLine();


    // Concrete definitions

    /**
     * Returns the file extension to be given to the generated file
     *
     * @return the file extension to be given to the generated file
     */

    public String getFileExtension() {
        // Defaults below give comma-separated fields, double quote as both quote and escape
        // character, and "\n" line ends on every platform. Subclasses may override any of them.
        return "csv";
    }

    /**
     * Returns the escape character to use in CSV files
     *
     * @return the escape character to use in CSV files
     */

    public char getFilewriterEscapeCharacter() {
        return '"';
    }

    /**
     * Gets the characters used for line breaks in CSV files
     *
     * @return the characters used for line breaks in CSV files
     */

    public String getFilewriterLineEnd() {
        return "\n";
    }

    /**
     * Gets the quote character to use in CSV files
     *
     * @return the quote character to use in CSV files
     */

    public char getFilewriterQuoteCharacter() {
        return '"';
    }

    /**
     * Gets the separator character to use in CSV files
     *
     * @return the separator character to use in CSV files
     */

    public char getFilewriterSeparator() {
        return ',';
    }
}
