/*
 * Empty model that declares and does nothing.
 */
package com.veldavio.qixing.teacher.module.trend.model;

import com.veldavio.qixing.teacher.module.trend.contract.TrendContract;

public class TrendModel implements TrendContract.Model {
}
