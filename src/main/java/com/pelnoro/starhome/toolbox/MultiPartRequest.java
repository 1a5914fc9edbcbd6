/*
 * Keeps JsonObjectPostRequest's answer parsing but builds the body itself. Callers add parts to
 * getMultiPartEntity() before queueing, and the content type carries the entity's boundary.
 */
package com.pelnoro.starhome.toolbox;

import com.android.volley.Response;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A multipart/form-data POST of its entity's parts, with a JSONObject answer.
 */
public class MultiPartRequest extends JsonObjectPostRequest {

	private final MultipartEntity mEntity = new MultipartEntity();

	public MultiPartRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// There are no form params; the body comes only from the entity.
		super(url, listener, errorListener, null);
	}

	public MultipartEntity getMultiPartEntity() {
		return mEntity;
	}

	@Override
	public String getBodyContentType() {
		return mEntity.getContentType();
	}

	@Override
	public byte[] getBody() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			mEntity.writeTo(out);
		} catch (IOException e) {
			// getBody cannot declare IOException, so a failed file read is rethrown as an
			// unchecked exception.
			throw new RuntimeException(e);
		}
		return out.toByteArray();
	}
}
