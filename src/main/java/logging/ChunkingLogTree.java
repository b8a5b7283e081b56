/*
 * A Timber tree that sends only WARN, ERROR and ASSERT priorities, plus any value other than 2, 3
 * or 4, to Android's Log. Long messages are split into pieces of at most 4000 characters along
 * newlines. log first asks isLoggable, then routes each piece through logByAssertLevel.
 */
package logging;

import android.util.Log;

import timber.log.Timber;

public final class ChunkingLogTree extends Timber.Tree {
    public final int maxLogLength = 4000;

    private void logByAssertLevel(int logAssertLevel, String tag, String message) {
        // Priority 7 is Log.ASSERT, which goes to Log.wtf. Every other priority uses Log.println
        // at that level.
        if (logAssertLevel == 7) {
            Log.wtf(tag, message);
        } else {
            Log.println(logAssertLevel, tag, message);
        }
    }

    @Override
    public boolean isLoggable(String tag, int logAssertLevel) {
        boolean isLoggable;
        // Levels 2, 3 and 4 (VERBOSE, DEBUG, INFO) are dropped. The tag is never looked at.
        if (logAssertLevel == 2 || logAssertLevel == 3 || logAssertLevel == 4) {
            isLoggable = false;
        } else {
            isLoggable = true;
        }
        return isLoggable;
    }

    @Override
    public void log(int logAssertLevel, String tag, String message, Throwable throwable) {
        if (isLoggable(tag, logAssertLevel)) {
            // A message of 3999 characters or fewer is logged as one call, newlines included.
            if (message.length() < maxLogLength) {
                logByAssertLevel(logAssertLevel, tag, message);
            } else {
                int totalLength = message.length();
                int index = 0;
                while (index < totalLength) {
                    // Each pass handles one line, from index up to the next newline or the end of
                    // the message. A line longer than 4000 characters is logged in slices: a
                    // 9000-character line with no newline logs 0–4000, 4000–8000 and then
                    // 8000–9000.
                    int newLineIdx = message.indexOf('\n', index);
                    newLineIdx = newLineIdx == -1 ? totalLength : newLineIdx;
                    while (true) {
                        int endIndex = Math.min(newLineIdx, index + maxLogLength);
                        String substr = message.substring(index, endIndex);
                        logByAssertLevel(logAssertLevel, tag, substr);
                        if (endIndex >= newLineIdx) {
                            break;
                        }
                        index = endIndex;
                    }
                    // Stepping past the newline drops it from the output. Two newlines in a row
                    // therefore log an empty string for the blank line.
                    index = newLineIdx + 1;
                }
            }
        }
    }
}
