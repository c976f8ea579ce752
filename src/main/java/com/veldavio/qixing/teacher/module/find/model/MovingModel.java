/*
 * Empty model satisfying MovingContract.Model; it holds no state or logic.
 */
package com.veldavio.qixing.teacher.module.find.model;

import com.veldavio.qixing.teacher.module.find.contract.MovingContract;

public class MovingModel implements MovingContract.Model {
}
