package com.veldavio.qixing.teacher.module.enity;

/**
 * 首页直播间数据
 */
public class HomeLiveDataBean {
}
