/*
 * Turns a failed HTTP response into a readable message and disconnects the wrapped connection on
 * close. readErrorMessage checks the status class first and reads the error stream only when the
 * status is outside 2xx, so a successful connection is left untouched for the caller.
 */
package app.download;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns null for a 2xx response, otherwise a message with the status code and the error body.
     */
    public String readErrorMessage() {
        boolean readSuccess;
        try {
            // Integer division groups codes by their first digit: 204/100 is 2, so it counts as
            // success, while 404/100 is 4. If no code can be read at all, the response is treated
            // as failed.
            readSuccess = (this.connection.getResponseCode() / 100) == 2;
        } catch (IOException e) {
            readSuccess = false;
        }

        if (!readSuccess) {
            try {
                // getResponseCode is called again here; if it throws, the catch below returns the
                // exception message instead of a status line.
                StringBuilder message = new StringBuilder("Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + "\n");
                BufferedReader reader = new BufferedReader(new InputStreamReader(this.connection.getErrorStream()));

                try {
                    StringBuilder body = new StringBuilder();

                    while(true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }

                        body.append(line);
                        body.append('\n');
                    }

                    return message.append(body.toString()).toString();
                } finally {
                    try {
                        // Errors on closing are swallowed so they cannot replace the message
                        // already built.
                        reader.close();
                    } catch (Exception closeError) {
                    }

                }
            } catch (IOException e) {
                Logger.warning("get error failed ", e);
                return e.getMessage();
            }
        } else {
            return null;
        }
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }
}
