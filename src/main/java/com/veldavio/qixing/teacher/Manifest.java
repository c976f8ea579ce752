/*
 * Holds the custom permission names the app declares, as string constants, so code can refer to
 * them without typing them out. They sit in a nested class named permission, in the same layout as
 * Android's Manifest.permission.
 */
package com.veldavio.qixing.teacher;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.veldavio.qixing.teacher.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.veldavio.qixing.teacher.permission.JPUSH_MESSAGE";
    public static final String MESSAGE = "com.veldavio.qixing.teacher.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.veldavio.qixing.teacher.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.veldavio.qixing.teacher.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.veldavio.qixing.teacher.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.veldavio.qixing.teacher.permission.PUSH_WRITE_PROVIDER";
  }
}
