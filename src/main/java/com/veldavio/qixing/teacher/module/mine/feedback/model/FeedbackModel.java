/*
 * Packs the feedback text and the contact into a two-entry map and passes it to the user service's
 * suggestion call. The Flowable from that call is returned unchanged.
 */
package com.veldavio.qixing.teacher.module.mine.feedback.model;

import com.veldavio.qixing.teacher.base.network.CommonResponse;
import com.veldavio.qixing.teacher.base.network.RetrofitManager;
import com.veldavio.qixing.teacher.module.mine.feedback.contract.FeedbackContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 意见反馈Model
 */

public class FeedbackModel implements FeedbackContract.Model{
    /**
     * 提交反馈内容
     * @param content 反馈内容
     * @param contact 反馈联系方式
     * @return CommonResponse<Object>
     */
    @Override
    public Flowable<CommonResponse<Object>> sendSuggestModel(String content, String contact) {
        // Capacity 2 matches the two keys put below. A HashMap accepts null values, so null
        // arguments are stored as they are.
        Map<String, String> param = new HashMap<>(2);
        param.put("content", content);
        param.put("contact", contact);
        return RetrofitManager.getRetrofitManager().getUserService().suggestion(param);
    }
}
