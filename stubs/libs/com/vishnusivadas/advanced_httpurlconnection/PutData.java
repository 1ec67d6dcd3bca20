/*
 * Stand-in for PutData of the advanced_httpurlconnection library, which no registry here serves:
 * only the members the app calls. It sends the fields form-encoded to the URL with HttpURLConnection
 * on a thread of its own and keeps the body of the reply.
 */
package com.vishnusivadas.advanced_httpurlconnection;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PutData extends Thread {
    private final String url, method;
    private final String[] field, data;
    private URL target;
    private String result;

    public PutData(String url, String method, String[] field, String[] data) {
        this.url = url;
        this.method = method;
        this.field = field;
        this.data = data;
    }

    /** Starts the request; false when it cannot start. */
    public boolean startPut() {
        try {
            target = new URL(url);
        } catch (MalformedURLException e) {
            return false;
        }
        start();
        return true;
    }

    /** Waits for the request; false when it did not finish with a reply. */
    public boolean onComplete() {
        try {
            join();
        } catch (InterruptedException e) {
            return false;
        }
        return result != null;
    }

    public String getResult() {
        return result;
    }

    @Override
    public void run() {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < field.length; i++) {
                if (i > 0) form.append('&');
                form.append(URLEncoder.encode(field[i], "UTF-8")).append('=').append(URLEncoder.encode(data[i], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            result = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
        } catch (Exception e) {
            System.err.println(e);
        }
    }
}
