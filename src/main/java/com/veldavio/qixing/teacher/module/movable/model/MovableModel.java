/*
 * Implements the list contract's model role, which declares no methods.
 */
package com.veldavio.qixing.teacher.module.movable.model;

import com.veldavio.qixing.teacher.module.movable.contract.MovableContract;

public class MovableModel implements MovableContract.Model {
}
