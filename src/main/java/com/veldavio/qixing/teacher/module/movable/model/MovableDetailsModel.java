/*
 * Implements the details contract's model role, which declares no methods.
 */
package com.veldavio.qixing.teacher.module.movable.model;

import com.veldavio.qixing.teacher.module.movable.contract.MovableDetailsContract;

public class MovableDetailsModel implements MovableDetailsContract.Model {
}
