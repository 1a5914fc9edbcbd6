/*
 * Captures the generic type ArrayList<MomentMarkModel> for Gson. A concrete subclass of TypeToken
 * keeps the element type that erasure would otherwise drop.
 */
package com.pelnoro.starhome.acitivity;

import com.google.gson.reflect.TypeToken;
import com.pelnoro.starhome.model.MomentMarkModel;

import java.util.ArrayList;

class MomentMarkTypeToken2 extends TypeToken<ArrayList<MomentMarkModel>> {
    final UploadResponseListener responseListener;

    MomentMarkTypeToken2(UploadResponseListener responseListener) {
        super();
        this.responseListener = responseListener;
    }
}
