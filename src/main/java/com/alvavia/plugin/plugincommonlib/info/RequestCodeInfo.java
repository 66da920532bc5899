/*
 * Deprecated holder of older request code names, split into the permission_request and
 * activity_request nested classes. Most fields alias a constant in PermissionRequest or
 * ActivityRequest, so each old name carries the same int as the interface constant it points to;
 * only 4000 to 4002 are defined here directly. Code reads the fields statically rather than
 * through an instance.
 */
package com.alvavia.plugin.plugincommonlib.info;

@Deprecated
public final class RequestCodeInfo {

    /**
     * Any attempt to construct this class throws a RuntimeException, so it serves only as a
     * namespace for its static fields.
     */
    public RequestCodeInfo() {
        throw new RuntimeException("Stub!");
    }

    public static final class permission_request {
        /**
         * The deprecated READ_ names and the newer names below them carry the same values, 4000
         * and 4001, so comparing a code against either name gives the same result.
         */
        @Deprecated
        public static final int REQUEST_PERMISSION_READ_PHONE_STATE = 4000;
        @Deprecated
        public static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 4001;

        /**
         * These three codes exist only here and sit below 4010, where PermissionRequest starts, so
         * they collide with no code in that interface.
         */
        public static final int REQUEST_PERMISSION_PHONE_STATE = 4000;
        public static final int REQUEST_PERMISSION_EXTERNAL_STORAGE = 4001;
        public static final int REQUEST_PERMISSION_CAMERA = 4002;

        // Alvavia extcom
        public static final int EXTCOM_REQUEST_PERMISSION_ROOTING_CHECK = PermissionRequest.EXTCOM_ROOTING_CHECK;
        public static final int EXTCOM_REQUEST_PERMISSION_SELECT_RINGTONE = PermissionRequest.EXTCOM_SELECT_RINGTONE;
        public static final int EXTCOM_REQUEST_PERMISSION_PHONE_NUMBER = PermissionRequest.EXTCOM_PHONE_NUMBER;
        public static final int EXTCOM_REQUEST_PERMISSION_DIVICE_INFO = PermissionRequest.EXTCOM_DIVICE_INFO;
        public static final int EXTCOM_REQUEST_PERMISSION_FILE_DOWNLOAD = PermissionRequest.EXTCOM_FILE_DOWNLOAD;

        // screen capture
        @Deprecated
        public static final int SCREEN_CAPTURE_PERMISSION_READ_EXTERNAL_STORAGE = PermissionRequest.SCREEN_CAPTURE_EXTERNAL_STORAGE;
        /**
         * Both the deprecated name above and this one resolve to SCREEN_CAPTURE_EXTERNAL_STORAGE,
         * which is 4020.
         */
        public static final int SCREEN_CAPTURE_REQUEST_PERMISSION_EXTERNAL_STORAGE = PermissionRequest.SCREEN_CAPTURE_EXTERNAL_STORAGE;

        // google calendar
        @Deprecated
        public static final int REQUEST_PERMISSION_GET_ACCOUNTS = PermissionRequest.GOOGLE_CALENDAR_GET_ACCOUNTS;
        /**
         * Same pairing as the screen capture codes: the old and the new name both equal 5013.
         */
        public static final int GOOGLE_CALENDAR_REQUEST_PERMISSION_GET_ACCOUNTS = PermissionRequest.GOOGLE_CALENDAR_GET_ACCOUNTS;

        // Gallery
        public static final int GALLERY_REQUEST_PERMISSION_EXTERNAL_STORAGE = PermissionRequest.GALLERY_EXTERNAL_STORAGE;

        // Zxing
        public static final int ZXING_REQUEST_PERMISSION_CAMERA = PermissionRequest.ZXING_CAMERA;

        // Camera
        public static final int CAMERA_REQUEST_PERMISSION_EXTERNAL_STORAGE = PermissionRequest.CAMERA_EXTERNAL_STORAGE;

        // Raonsecure KW
        public static final int RAONSECURE_REQUEST_PERMISSIONS_KW = PermissionRequest.RAONSECURE_KW;

        // Raonsecure OnePass
        public static final int RAONSECURE_REQUEST_PERMISSIONS_ONEPASS = PermissionRequest.RAONSECURE_ONEPASS;
    }

    /**
     * Aliases ActivityRequest codes up to REQUEST_WEBPAY at 5270; the file picker, the Google and
     * LINE login codes and every code from 5280 on have no alias here.
     */
    public static final class activity_request {

        // Alvavia extcom 
        public static final int EXTCOM_REQUEST_RINGTONE_PICKER = ActivityRequest.EXTCOM_RINGTONE_PICKER;

        // google calendar
        public static final int REQUEST_ACCOUNT_PICKER = ActivityRequest.GOOGLE_CALENDAR_ACCOUNT_PICKER;
        public static final int REQUEST_AUTHORIZATION = ActivityRequest.GOOGLE_CALENDAR_AUTHORIZATION;
        public static final int REQUEST_GOOGLE_PLAY_SERVICES = ActivityRequest.GOOGLE_CALENDAR_GOOGLE_PLAY_SERVICES;

        // TERUTEN_TMAS
        public static final int REQUEST_SCREEN_WATERMARK = ActivityRequest.TERUTEN_TMAS_SCREEN_WATERMARK;
        public static final int REQUEST_VIEWER_PROTECT = ActivityRequest.TERUTEN_TMAS_VIEWER_PROTECT;

        // SNSLOGIN
        public static final int REQUEST_SNSLOGIN = ActivityRequest.SNSLOGIN_ACTIVITY;

        public static final int REQUEST_NFC = ActivityRequest.NFC_ACTIVITY;

        public static final int REQUEST_GALLERY = ActivityRequest.GALLERY_IMAGE_LIST;
        public static final int REQUEST_IMAGE_VIEWER = ActivityRequest.GALLERY_IMAGE_VIEWER;

        public static final int REQUEST_CAMERA = ActivityRequest.CAMERA_ACTIVITY;

        public static final int REQUEST_OZREPORT_VIEWER = ActivityRequest.OZREPORT_VIEWER;

        public static final int REQUEST_MTRANSKEY = ActivityRequest.RAONSECURE_MTRANSKEY;
        public static final int REQUEST_MTRANSKEY_PATTERN = ActivityRequest.RAONSECURE_MTRANSKEY_PATTERN;
        public static final int REQUEST_MTRANSKEY_NEWPWD = ActivityRequest.RAONSECURE_MTRANSKEY_NEWPWD;
        public static final int REQUEST_MVACCINE = ActivityRequest.RAONSECURE_MVACCINE;

        public static final int REQUEST_WEBPAY = ActivityRequest.WEBPAY_WEBPAY;
    }
}
