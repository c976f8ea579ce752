package com.veldavio.qixing.teacher.module.course.bean;

/**
 * Empty marker type: its instances carry no data, only their class.
 */
public class MineInfoEvent {
}
