/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package cn.taldatec.topspeed.uc;

public class DownloadCallback {
}
