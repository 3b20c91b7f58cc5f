/*
 * Sends an HTTP POST with no body to a URL through the Apache client. It returns the response body
 * as text, or an empty string when a caught exception occurs. The device's http.agent property is
 * sent as the user agent. The last result is kept in the response field, and the client's
 * connection manager is shut down on success and in each catch, so each call builds a new client.
 */
package com.dordador.photonotesmaker;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public class HttpFetcher {
    private String response;
    private Context context;

    public HttpFetcher(Context context) {
        this.context = context;
    }

    /**
     * Reads the stream line by line and appends a newline after each line, so a body without a
     * final newline gains one. A read error keeps the lines read so far, and the stream is closed
     * either way.
     */
    private static String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String post(String url) {
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, System.getProperty("http.agent"));
        HttpPost httpPost = new HttpPost(url);
        try {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            // With no entity the result is an empty string.
            this.response = "";
            if (entity != null) {
                InputStream inputStream = entity.getContent();
                this.response = readStream(inputStream);
                inputStream.close();
            }
            httpClient.getConnectionManager().shutdown();
            return this.response;
        } catch (ClientProtocolException e) {
            httpClient.getConnectionManager().shutdown();
            e.printStackTrace();
            this.response = "";
            return this.response;
        } catch (IOException e2) {
            httpClient.getConnectionManager().shutdown();
            e2.printStackTrace();
            this.response = "";
            return this.response;
        } catch (Exception e3) {
            // Any other exception, including runtime ones from execute or from reading, also
            // yields an empty string.
            httpClient.getConnectionManager().shutdown();
            e3.printStackTrace();
            this.response = "";
        }
        return this.response;
    }
}
