/*
 * Implements the sign-up contract's model role, which declares no methods.
 */
package com.veldavio.qixing.teacher.module.movable.model;

import com.veldavio.qixing.teacher.module.movable.contract.SignUpContract;

public class SignUpModel implements SignUpContract.Model {
}
