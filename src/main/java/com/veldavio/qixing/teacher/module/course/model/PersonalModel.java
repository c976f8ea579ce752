/*
 * Empty model for the personal contract; it holds no state and adds no behaviour.
 */
package com.veldavio.qixing.teacher.module.course.model;

import com.veldavio.qixing.teacher.module.course.contract.PersonalContract;

public class PersonalModel implements PersonalContract.Model {
}
