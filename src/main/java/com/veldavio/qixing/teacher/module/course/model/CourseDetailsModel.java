/*
 * Empty model for the course-details contract; it holds no state and adds no behaviour.
 */
package com.veldavio.qixing.teacher.module.course.model;

import com.veldavio.qixing.teacher.module.course.contract.CourseDetailsContract;

public class CourseDetailsModel implements CourseDetailsContract.Model {
}
