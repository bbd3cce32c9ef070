/*
 * Reads a UTF-8 CSV file into a list of rows, each a list of cell strings, splitting on commas
 * that are outside double quotes.
 */
package comm.cchong.Common.Utility;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CsvReader {
    private final String mPath;

    public CsvReader(String path) {
        mPath = path;
    }

    public List<List<String>> readCSVFile() throws IOException {
        List<List<String>> rows = new ArrayList<>();
        BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(mPath), "UTF-8"));
        try {
            for (String line; (line = r.readLine()) != null; ) {
                // Lines that are blank or only whitespace produce no row.
                if (line.trim().isEmpty()) continue;
                List<String> row = new ArrayList<>();
                StringBuilder cell = new StringBuilder();
                boolean quoted = false;
                for (int i = 0; i < line.length(); i++) {
                    char ch = line.charAt(i);
                    if (ch == '"') {
                        // Inside quotes, a doubled quote adds one literal quote and both
                        // characters are consumed; any other quote toggles quoted mode. Example:
                        // a,"b ""c""",d gives a, b "c" and d.
                        if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') cell.append(line.charAt(++i));
                        else quoted = !quoted;
                    } else if (ch == ',' && !quoted) {
                        row.add(cell.toString());
                        cell.setLength(0);
                    } else cell.append(ch);
                }
                // The last cell is added after the loop, so n unquoted commas give n+1 cells and a
                // trailing comma gives an empty last cell. Each physical line is parsed on its
                // own, so quoted mode starts off on every line.
                row.add(cell.toString());
                rows.add(row);
            }
        } finally {
            r.close();
        }
        return rows;
    }
}
