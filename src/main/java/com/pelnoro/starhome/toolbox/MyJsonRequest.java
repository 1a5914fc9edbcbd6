/*
 * Lets a JsonObjectRequest take a listener typed for any supertype of JSONObject.
 */
package com.pelnoro.starhome.toolbox;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A JSON request (body: the given object, if any) with a JSONObject answer.
 */
public class MyJsonRequest extends JsonObjectRequest {

	public MyJsonRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<? super JSONObject> listener, Response.ErrorListener errorListener) {
		// The method reference adapts that listener to the Listener<JSONObject> that the parent
		// constructor needs.
		super(method, url, jsonRequest, listener::onResponse, errorListener);
	}
}
