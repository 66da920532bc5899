/*
 * Holds the int requestCode values used when an activity is requested, grouped in blocks of ten
 * from 5000 with one block per feature. Every value here is distinct, and consecutive values
 * inside a block separate the different calls of one feature. DATA_TYPE_STRING and DATA_TYPE_JSON
 * are not request codes but a 0/1 choice of data type.
 */
package com.alvavia.plugin.plugincommonlib.info;

/*
어플리케이션이 액티비티를 요청시 사용되는 requestCode 값입니다.
 */

public interface ActivityRequest {

    // Alvavia extcom
    public static final int DATA_TYPE_STRING = 0; // extcom dataType string
    /**
     * These 0 and 1 values share nothing with the request codes below, so they can overlap no
     * code.
     */
    public static final int DATA_TYPE_JSON = 1; // extcom dataType json

    public static final int EXTCOM_RINGTONE_PICKER = 5000; // extcom selectRingtone
    public static final int EXTCOM_FILE_PICKER = 5001;

    // google calendar
    public static final int GOOGLE_CALENDAR_ACCOUNT_PICKER = 5010;
    public static final int GOOGLE_CALENDAR_AUTHORIZATION = 5011;
    /**
     * 5012 ends the calendar block; the calendar's permission code, 5013, lives in
     * PermissionRequest right beside it rather than in the 4000 range.
     */
    public static final int GOOGLE_CALENDAR_GOOGLE_PLAY_SERVICES = 5012;

    // TERUTEN_TMAS
    public static final int TERUTEN_TMAS_SCREEN_WATERMARK = 5110;
    public static final int TERUTEN_TMAS_VIEWER_PROTECT = 5111;

    // SNSLOGIN
    public static final int SNSLOGIN_ACTIVITY = 5210;
    public static final int GOOGLE_LOGIN_ACTIVITY_REQUEST = 5211;
    /**
     * 5210 to 5212 form the login block, but only 5210 has an alias in RequestCodeInfo.
     */
    public static final int LINE_LOGIN_ACTIVITY_REQUEST = 5212;

    public static final int NFC_ACTIVITY = 5220;

    public static final int GALLERY_IMAGE_LIST = 5230;
    public static final int GALLERY_IMAGE_VIEWER = 5231;

    public static final int CAMERA_ACTIVITY = 5240;

    public static final int OZREPORT_VIEWER = 5250;

    public static final int RAONSECURE_MTRANSKEY = 5260;
    public static final int RAONSECURE_MTRANSKEY_PATTERN = 5261;
    public static final int RAONSECURE_MTRANSKEY_NEWPWD = 5262;
    public static final int RAONSECURE_MVACCINE = 5263;

    public static final int WEBPAY_WEBPAY = 5270;

    public static final int WEBVIEW_SHOWFILECHOOSER = 5280;

    public static final int BEACON_ACTIVITY_REQUEST = 5290;

    public static final int ZEBRABARCODE_ACTIVITY_REQUEST = 5300;

    public static final int UNITYAR_ACTIVITY_REQUEST = 5310;

    public static final int WEBVIEWPLUGIN_ACTIVITY_REQUEST = 5320;

    public static final int BIOMETRIC_ACTIVITY_REQUEST = 5330;
}
