/*
 * Parses a raw response string into the subclass's type argument, calls onSuccess or onError, and
 * then always calls onFinish. The target type is read from the generic superclass, so it resolves
 * only for a subclass that names a concrete type argument. With a raw subclass, the cast throws
 * inside the try block and the call ends in onError.
 */
package com.raltedex.o2o.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.raltedex.library.adapter.http.model.SDResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调：把返回的json解析成泛型参数的类型，主线程回调
 */
public abstract class AppRequestCallback<T> {

    /**
     * Set before onSuccess, so subclasses read the parsed result there; if a later parse throws,
     * it keeps its previous value.
     */
    protected T actModel;

    protected abstract void onSuccess(SDResponse resp);

    protected void onError(SDResponse resp) {
    }

    protected void onFinish(SDResponse resp) {
    }

    /**
     * CommonInterface calls this on the main thread with the body or the failure.
     */
    public void onResult(String result, Throwable throwable) {
        SDResponse resp = new SDResponse();
        resp.setResult(result);
        if (throwable == null) {
            try {
                // For new AppRequestCallback<D2DServiceModel>(){...} the generic superclass is
                // AppRequestCallback<D2DServiceModel>, so index 0 gives D2DServiceModel.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                // SupportNonPublicField lets the parser fill private fields that have no setters,
                // as in the model classes.
                actModel = JSON.parseObject(result, type, Feature.SupportNonPublicField);
            } catch (Exception e) {
                throwable = e;
            }
        }
        // A parse that yields null goes to onError with a null throwable.
        if (throwable == null && actModel != null) {
            onSuccess(resp);
        } else {
            resp.setThrowable(throwable);
            onError(resp);
        }
        // Runs after either branch, so cleanup placed in onFinish always happens.
        onFinish(resp);
    }
}
