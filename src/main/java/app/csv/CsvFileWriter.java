package app.csv;

import android.content.Context;
import android.os.Environment;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Writes the app's CSV files (historic data, radio test results) to Downloads/<app name>, with the
 * separator, quote, escape character and line end each file names ('\0' for no quote or escape).
 */
public final class CsvFileWriter {

    private CsvFileWriter() {
    }

    /**
     * The folder the files go to; made when missing.
     */
    public static File getFolder(Context context) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.getString(R.string.app_name));
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Could not create folder " + folder);
        }
        return folder;
    }

    /**
     * Writes the lines to the file, after what it holds when append is set.
     */
    public static void write(File file, boolean append, List<String[]> lines, char separator,
            char quote, char escape, String lineEnd) throws IOException {
        try (Writer writer = new FileWriter(file, append)) {
            for (String[] cells : lines) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < cells.length; i++) {
                    if (i > 0) {
                        line.append(separator);
                    }
                    String cell = cells[i] != null ? cells[i] : "";
                    if (quote != '\0') {
                        line.append(quote);
                    }
                    for (char c : cell.toCharArray()) {
                        if (escape != '\0' && (c == quote || c == escape)) {
                            line.append(escape);
                        }
                        line.append(c);
                    }
                    if (quote != '\0') {
                        line.append(quote);
                    }
                }
                writer.write(line.append(lineEnd).toString());
            }
        }
    }
}
