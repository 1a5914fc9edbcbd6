/*
 * Sends a Volley request, decodes the body with Gson into an instance of the given class, and
 * hands that instance to the listener on delivery.
 */
package com.pelnoro.starhome.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request whose answer is JSON parsed into T.
 */
public class GsonRequest<T> extends Request<T> {

	/**
	 * Gson fills fields by name, including package-private ones, so the model classes need no
	 * setters.
	 */
	private final Gson gson = new Gson();
	private final Class<T> clazz;
	private final Response.Listener<? super T> listener;

	public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
			Response.Listener<? super T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.clazz = clazz;
		this.listener = listener;
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from Content-Type, falling back to UTF-8 when none is given; the
			// cache headers go with the result for Volley's cache.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
			return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException | JsonSyntaxException e) {
			// An unknown charset or malformed JSON reaches the error listener as a ParseError
			// instead of throwing.
			return Response.error(new ParseError(e));
		}
	}
}
