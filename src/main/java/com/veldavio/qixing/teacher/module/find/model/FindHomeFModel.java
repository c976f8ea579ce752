package com.veldavio.qixing.teacher.module.find.model;

import com.veldavio.qixing.teacher.module.find.contract.FindHomeFContract;

/**
 * 发现
 */
public class FindHomeFModel implements FindHomeFContract.Model {
}
