package com.veldavio.qixing.teacher.module.find.model;

import com.veldavio.qixing.teacher.module.find.contract.FindAttentionFContract;

/**
 * 发现
 */
public class FindAttentionFModel implements FindAttentionFContract.Model {
}
