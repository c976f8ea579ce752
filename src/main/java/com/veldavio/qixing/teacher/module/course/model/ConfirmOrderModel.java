/*
 * Empty model for the confirm-order contract; it holds no state and adds no behaviour.
 */
package com.veldavio.qixing.teacher.module.course.model;

import com.veldavio.qixing.teacher.module.course.contract.ConfirmOrderContract;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {
}
