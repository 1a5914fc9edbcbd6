/*
 * Captures the generic type ArrayList<MomentMarkModel> at runtime as a Gson TypeToken subclass, so
 * Gson can deserialize a JSON array into a list of mark models.
 */
package com.pelnoro.starhome.acitivity;

import com.google.gson.reflect.TypeToken;
import com.pelnoro.starhome.model.MomentMarkModel;

import java.util.ArrayList;

class MomentMarkTypeToken extends TypeToken<ArrayList<MomentMarkModel>> {
	
	final UploadImageDetailActivity activity;
	
	MomentMarkTypeToken(UploadImageDetailActivity activity) {
		this.activity = activity;
	}
}
