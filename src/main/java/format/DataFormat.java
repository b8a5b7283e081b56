package format;

import java.util.List;

/**
 * How historic data is exported: the messages of messageClass give one table for each of its
 * format types (FormatType values); the other messages give their one plain table.
 *
 * No code in the app names a constant yet: each message type with several export formats is added
 * here by the download screens that offer it.
 */
public enum DataFormat {
    ;

    public final Class messageClass;
    public final List formatTypes;

    DataFormat(Class messageClass, List formatTypes) {
        this.messageClass = messageClass;
        this.formatTypes = formatTypes;
    }
}
