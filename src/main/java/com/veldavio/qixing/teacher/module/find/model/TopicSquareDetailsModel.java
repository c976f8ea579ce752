/*
 * Empty model implementing TopicSquareDetailsContract.Model, with no fields or methods.
 */
package com.veldavio.qixing.teacher.module.find.model;

import com.veldavio.qixing.teacher.module.find.contract.TopicSquareDetailsContract;

public class TopicSquareDetailsModel implements TopicSquareDetailsContract.Model {

}
