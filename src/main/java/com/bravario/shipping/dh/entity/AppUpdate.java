/*
 * A plain serializable bean holding update-check data for both mobile platforms. Android is
 * described by integer version numbers, full and incremental download addresses and release notes.
 * iOS has a text version, its own download address and its own release notes. Nothing here
 * compares versions or chooses between a full and an incremental download; the object only holds
 * what a caller sets.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

public class AppUpdate implements Serializable {

  private static final long serialVersionUID = 1L;
  private int androidVersion;
  private int incrementalVersion;
  /**
   * Starts at 0, so an object built without setting this flag carries 0; as a primitive int it can
   * never be null.
   */
  private int isForce = 0;
  private String incrementalUrl;
  private String androidUrl;
  private String androidUpdateContent;
  private String iosVersion;
  private String iosUrl;
  private String iosUpdateContent;

  public int getAndroidVersion() {
    return androidVersion;
  }

  public void setAndroidVersion(int androidVersion) {
    this.androidVersion = androidVersion;
  }

  public int getIncrementalVersion() {
    return incrementalVersion;
  }

  public void setIncrementalVersion(int incrementalVersion) {
    this.incrementalVersion = incrementalVersion;
  }

  public int getIsForce() {
    return isForce;
  }

  public void setIsForce(int isForce) {
    this.isForce = isForce;
  }

  public String getIncrementalUrl() {
    return incrementalUrl;
  }

  public void setIncrementalUrl(String incrementalUrl) {
    this.incrementalUrl = incrementalUrl;
  }

  public String getAndroidUrl() {
    return androidUrl;
  }

  public void setAndroidUrl(String androidUrl) {
    this.androidUrl = androidUrl;
  }

  public String getAndroidUpdateContent() {
    return androidUpdateContent;
  }

  public void setAndroidUpdateContent(String androidUpdateContent) {
    this.androidUpdateContent = androidUpdateContent;
  }

  public String getIosVersion() {
    return iosVersion;
  }

  public void setIosVersion(String iosVersion) {
    this.iosVersion = iosVersion;
  }

  public String getIosUrl() {
    return iosUrl;
  }

  public void setIosUrl(String iosUrl) {
    this.iosUrl = iosUrl;
  }

  public String getIosUpdateContent() {
    return iosUpdateContent;
  }

  public void setIosUpdateContent(String iosUpdateContent) {
    this.iosUpdateContent = iosUpdateContent;
  }
}
