/*
 * Holds the requestCode values for runtime permission requests, mostly in blocks of ten from 4010
 * upward, one block per feature. All values differ from each other and from the ActivityRequest
 * codes; GOOGLE_CALENDAR_GET_ACCOUNTS alone is 5013, placed beside the calendar activity codes
 * 5010 to 5012 instead of in the 4000 range.
 */
package com.alvavia.plugin.plugincommonlib.info;

public interface PermissionRequest {

    // Alvavia extcom
    public static final int EXTCOM_ROOTING_CHECK = 4010;
    public static final int EXTCOM_SELECT_RINGTONE = 4011;
    public static final int EXTCOM_PHONE_NUMBER = 4012;
    public static final int EXTCOM_DIVICE_INFO = 4013;
    public static final int EXTCOM_FILE_DOWNLOAD = 4014;
    public static final int EXTCOM_SELECT_FILE = 4015;

    // screen capture
    public static final int SCREEN_CAPTURE_EXTERNAL_STORAGE = 4020;

    // google calendar
    public static final int GOOGLE_CALENDAR_GET_ACCOUNTS = 5013;

    // Gallery
    public static final int GALLERY_EXTERNAL_STORAGE = 4030;

    // Zxing
    public static final int ZXING_CAMERA = 4040;

    // Camera
    public static final int CAMERA_EXTERNAL_STORAGE = 4050;

    // Raonsecure-kw
    public static final int RAONSECURE_KW = 4060;

    // Raonsecure-onepass
    public static final int RAONSECURE_ONEPASS = 4061;

    public static final int BEACON_PERMISSION_REQUEST = 4070;

    public static final int ZEBRABARCODE_PERMISSION_REQUEST = 4080;

}
