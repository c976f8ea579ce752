/*
 * Empty model that declares and does nothing.
 */
package com.veldavio.qixing.teacher.module.trend.model;

import com.veldavio.qixing.teacher.module.trend.contract.TopicListContract;

public class TopicListModel implements TopicListContract.Model {
}
