/*
 * Empty class with no fields or methods; an instance carries nothing beyond its type.
 */
package com.veldavio.qixing.teacher.module.movable.bean;

public class SignEvent {
}
