/*
 * Callback for answers whose data is a JSON array. BaseCallback fills the code and message, then
 * parse converts each element to the class given at construction. A missing data field leaves data
 * null rather than an empty list.
 */
package com.xuan.xuanhttplibrary.okhttp.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

public abstract class ArrayResultCallback<T> extends BaseCallback<ArrayResult<T>> {
    private final Class<T> clazz;

    public ArrayResultCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    protected ArrayResult<T> newResult() {
        return new ArrayResult<>();
    }

    @Override
    protected ArrayResult<T> parse(JSONObject json, ArrayResult<T> result) {
        JSONArray data = json.getJSONArray("data");
        result.setData(data == null ? null : data.toJavaList(clazz));
        return result;
    }
}
