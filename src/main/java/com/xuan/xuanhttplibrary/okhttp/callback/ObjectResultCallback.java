/*
 * Callback for answers whose data is a single JSON object, which fastjson converts into the class
 * given at construction; missing data leaves it null.
 */
package com.xuan.xuanhttplibrary.okhttp.callback;

import com.alibaba.fastjson.JSONObject;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

public abstract class ObjectResultCallback<T> extends BaseCallback<ObjectResult<T>> {
    private final Class<T> clazz;

    public ObjectResultCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    protected ObjectResult<T> newResult() {
        return new ObjectResult<>();
    }

    @Override
    protected ObjectResult<T> parse(JSONObject json, ObjectResult<T> result) {
        result.setData(json.getObject("data", clazz));
        return result;
    }
}
