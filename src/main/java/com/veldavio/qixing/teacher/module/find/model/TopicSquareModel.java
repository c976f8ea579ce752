package com.veldavio.qixing.teacher.module.find.model;

import com.veldavio.qixing.teacher.module.find.contract.TopicSquareContract;

/**
 * 话题广场
 */
public class TopicSquareModel implements TopicSquareContract.Model {
}
