/*
 * Builds a CommonResponse from a JSON object. resultStatus is read as a boolean, errorCode and
 * errorMessage as nullable strings, and resultData is kept as an unconverted JsonElement.
 */
package com.veldavio.qixing.teacher.base.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BeanTypeDeserializer implements JsonDeserializer<CommonResponse> {
    @Override
    public CommonResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A non-object body makes getAsJsonObject throw. A missing resultStatus makes get return
        // null, which then fails on getAsBoolean.
        JsonObject jsonObject = json.getAsJsonObject();
        CommonResponse bean = new CommonResponse<>(
                jsonObject.get("resultStatus").getAsBoolean(),
                getStringOrNull(jsonObject, "errorCode"),
                jsonObject.get("resultData"),
                getStringOrNull(jsonObject, "errorMessage")
        );
        return bean;
    }

    private static String getStringOrNull(JsonObject jsonObject, String name) {
        JsonElement element = jsonObject.get(name);
        // An absent key and an explicit JSON null both yield null; for example, {"errorCode":null}
        // gives errorCode null.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
