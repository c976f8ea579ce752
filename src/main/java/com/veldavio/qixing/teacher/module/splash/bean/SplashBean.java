/*
 * Splash ad response; waitTime is in seconds, and the activity converts it to milliseconds.
 */
package com.veldavio.qixing.teacher.module.splash.bean;

public class SplashBean {
  public String adJumpType;
  public String adJumpUrl;
  public String adUrl;
  public String bannerType;
  public int waitTime;
}
