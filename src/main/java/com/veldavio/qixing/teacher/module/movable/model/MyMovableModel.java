/*
 * Implements a model role whose contract declares no methods.
 */
package com.veldavio.qixing.teacher.module.movable.model;

import com.veldavio.qixing.teacher.module.movable.contract.MyMovableContract;

public class MyMovableModel implements MyMovableContract.Model {

}
