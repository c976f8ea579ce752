/*
 * Generic envelope for one API reply, where T is the payload type; the fields are public and are
 * also exposed through getters.
 */
package com.veldavio.qixing.teacher.base.network;

import java.io.Serializable;

/**
 * 接口统一返回格式：resultStatus 为 true 时 resultData 为结果，false 时 errorCode / errorMessage 说明原因
 */
public class CommonResponse<T> implements Serializable {

    public boolean resultStatus;
    public String errorCode;
    /**
     * Serializing this object also serializes resultData, so it fails with
     * NotSerializableException when the payload isn't Serializable.
     */
    public T resultData;
    public String errorMessage;

    /**
     * Leaves resultStatus false and every other field null.
     */
    public CommonResponse() {
    }

    public CommonResponse(boolean resultStatus, String errorCode, T resultData, String errorMessage) {
        this.resultStatus = resultStatus;
        this.errorCode = errorCode;
        this.resultData = resultData;
        this.errorMessage = errorMessage;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public T getResultData() {
        return resultData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
