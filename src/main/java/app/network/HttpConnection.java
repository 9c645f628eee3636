package app.network;

import app.common.SharedServices;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Posts a form to the payments service and returns the reply body, or null when the request
 * fails. When the system property server.url is set (e.g. http://127.0.0.1:8085), each request
 * keeps its URL's path and goes to that scheme, host and port instead; unset, URLs go out as
 * written.
 */
public class HttpConnection {

	public String executeHttpPost(String url, List<NameValuePair> params) {
		try {
			URL target = new URL(url);
			String server = System.getProperty("server.url");
			if (server != null && server.length() > 0) {
				target = new URL(new URL(server), target.getFile());
			}
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
				if (pair.getValue() != null) {
					form.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
			HttpURLConnection connection = (HttpURLConnection) target.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
					: connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			SharedServices.logger.log_error("POST " + url + " failed", e);
			return null;
		}
	}
}
