/*
 * Gathers the SDK's shared constants: endpoint URLs built from two server roots, error codes
 * paired with message strings, social type names, request codes and string keys. The two roots
 * come from SetBaseUrl, whose fields are not compile-time constants. Reading one of these URLs
 * therefore initializes SetBaseUrl, which reads LoginManager's base and social URLs at that
 * moment. Every URL is concatenated once, during this interface's initialization, so a root
 * assigned in LoginManager after that point reaches none of them.
 */
package com.login.nativesso.utils;

public interface Constants {

    String TAG = "NATIVESSO";
    int ACTIVE_EVENT_ALREADY_SENT_ERROR_CODE = 4010;
    /**
     * Copied from SetBaseUrl when this interface is initialized; if LoginManager.baseURL is null
     * or empty then, this and every URL built from it start with the default login root.
     */
    String BASE_URL = SetBaseUrl.BASE_URL;
    String SOCIAL_BASE_URL = SetBaseUrl.SOCIAL_BASE_URL;

    /**
     * Ends at "pid=" with no value, so a value must be appended to complete the query.
     */
    String SYNC_PIXEL = "https://sync.partner.example/uid/syncPartner.htm?pid=";
    /**
     * Starts and ends with a slash, so the root it follows must have no trailing slash and the
     * endpoint names after it need no leading one.
     */
    String RELATIVE_NATIVE_URL = "/sso/crossapp/identity/native/";
    /**
     * Uses the /sso/app/ path rather than RELATIVE_NATIVE_URL, so it does not follow changes to
     * that prefix.
     */
    String TGID_URL = BASE_URL + "/sso/app/getDataForDevice";
    String GP_SOCIAL_URL = SOCIAL_BASE_URL + "/msocialsite/app/v1googleplusresponse";
    String LN_SOCIAL_URL = SOCIAL_BASE_URL + "/msocialsite/app/linkedinresponse";
    String UPLOAD_PIC = BASE_URL + RELATIVE_NATIVE_URL + "uploadProfilePic";

    String FB_SOCIAL_URL = SOCIAL_BASE_URL + "/msocialsite/app/facebookresponse";
    /**
     * Two package checks exist as separate endpoints: this one under /sso/app/identity/login/, and
     * VERIFY_PACKAGE_URL_KEY under the native prefix.
     */
    String VERIFY_PACKAGE_URL = BASE_URL + "/sso/app/identity/login/isValidPackage";
    String VERIFY_PACKAGE_URL_KEY = BASE_URL + RELATIVE_NATIVE_URL + "isValidPackage";
    String GET_LOGIN_OTP_URL = BASE_URL + RELATIVE_NATIVE_URL + "getLoginOtp";
    String MX_TP_USER_DETAIL = BASE_URL + RELATIVE_NATIVE_URL + "tpLogin";
    /**
     * Reads SetBaseUrl.SOCIAL_BASE_URL directly instead of SOCIAL_BASE_URL; both are read during
     * this interface's initialization, so it resolves to the same social root as the entries
     * above.
     */
    String APPLE_USER_DETAIL = "" + SetBaseUrl.SOCIAL_BASE_URL + "/msocialsite/app/appleresponse";
    String VERIFY_LOGIN_URL = BASE_URL + RELATIVE_NATIVE_URL + "verifyLoginOtpPassword";
    String VERIFY_LOGIN_URL_GDPR = BASE_URL + RELATIVE_NATIVE_URL + "verifyLoginOtpPasswordGdpr";
    String RESEND_FP_OTP_URL = BASE_URL + RELATIVE_NATIVE_URL + "resendForgotPasswordOTP";
    String GET_USER_DETAILS_URL = BASE_URL + RELATIVE_NATIVE_URL + "getUserDetails";
    String SIGN_OUT_USER_URL = BASE_URL + RELATIVE_NATIVE_URL + "signOutUser";
    String SET_PASS_URL = BASE_URL + RELATIVE_NATIVE_URL + "setPassword";
    String CHANGE_PASS_URL = BASE_URL + RELATIVE_NATIVE_URL + "changePassword";
    String GET_NEW_TICKET_URL = BASE_URL + RELATIVE_NATIVE_URL + "getNewTicket";
    String FORGOT_PASS_OTP_URL = BASE_URL + RELATIVE_NATIVE_URL + "getForgotPasswordOtp";
    String VERIFY_FORGOT_PASS_OTP_URL = BASE_URL + RELATIVE_NATIVE_URL + "verifyForgotPassword";
    String SIGNUP_USER_URL = BASE_URL + RELATIVE_NATIVE_URL + "registerUser";
    String RESEND_SIGNUP_OTP_URL = BASE_URL + RELATIVE_NATIVE_URL + "resendSignUpOtp";
    String VERIFY_SIGNUP_OTP_URL = BASE_URL + RELATIVE_NATIVE_URL + "verifySignUpOTP";
    String GET_SSEC_FROM_TICKET = BASE_URL + RELATIVE_NATIVE_URL + "getSsecFromTicket";
    String GET_UPDATE_MOBILE = BASE_URL + RELATIVE_NATIVE_URL + "updateMobile";
    String GET_ADD_EMAIL = BASE_URL + RELATIVE_NATIVE_URL + "addAlternateEmail";
    String GET_VERIFY_MOBILE = BASE_URL + RELATIVE_NATIVE_URL + "verifyMobile";
    String GET_VERIFY_EMAIL = BASE_URL + RELATIVE_NATIVE_URL + "verifyAlternateEmail";
    String UPDATE_USER_DETAILS = BASE_URL + RELATIVE_NATIVE_URL + "updateUserDetails";
    String UPDATE_USER_PERMISSION = BASE_URL + RELATIVE_NATIVE_URL + "updateUserPermissions";
    String REGISTER_ONLY_MOBILE = BASE_URL + RELATIVE_NATIVE_URL + "registerOnlyMobile";
    String CHECK_USER_EXISTS = BASE_URL + RELATIVE_NATIVE_URL + "checkUserExists";
    String VALIDATE_PASSWORD = BASE_URL + RELATIVE_NATIVE_URL + "validatepassword";
    String LOGIN_BY_GSMA_MOBILE = BASE_URL + RELATIVE_NATIVE_URL + "verifyGsmaMobile";
    String DELETE_USER_PROFILE = BASE_URL + RELATIVE_NATIVE_URL + "deleteUser";
    String RENEW_TICKET = BASE_URL + RELATIVE_NATIVE_URL + "renewTicket";
    String TRUECALLER_LOGIN_URL = BASE_URL + RELATIVE_NATIVE_URL + "truecaller";
    String SOCIAL_DELINK_URL = BASE_URL + RELATIVE_NATIVE_URL + "delinkSocial";
    String SOCIAL_LINK_URL = BASE_URL + RELATIVE_NATIVE_URL + "linkSocial";
    String SOCIAL_PIC_URL = BASE_URL + RELATIVE_NATIVE_URL + "socialImageUpload";
    String BLOCK_USER_CHANNEL = BASE_URL + RELATIVE_NATIVE_URL + "blockUserChannel";
    String ACTIVE_EVENT_TRACKING = BASE_URL + RELATIVE_NATIVE_URL + "trackSdkActiveEvent";

    /**
     * The two request codes differ, so code receiving a result can tell which request it answers.
     */
    int REQUEST_IMAGE_CAPTURE = 202;
    int SELECT_PHOTO = 1;
    String PROVIDER_AUTH_PATTERN = "androidcontentprovidersso.tg";
    String PROVIDER_FILE_EXTENTSION = "/tgid_file.txt";


    /** contains the request failed error code */
    int REQUEST_FAILED_CODE = 4002;

    /** contains the no internet connection error code */
    int NO_INTERNET_CONNECTION_ERROR_CODE = 4001;

    /** contains the sdk not initialized error code */
    int SDK_NOT_INITIALIZED_ERROR_CODE = 4000;

    /** contains the unauthorized request error message */
    String UNAUTHORIZED_ACCESS = "UNAUTHORIZED_ACCESS";

    /** contains the error code for unauthorized request */
    int UNAUTHORIZED_ACCESS_CODE = 404;

    /** contains the no internet connection error message */
    String NO_INTERNET_CONNECTION = "NO_INTERNET_CONNECTION";

    /** contains the sdk not initialized error message */
    String SDK_NOT_INITIALIZED = "SDK_NOT_INITIALIZED";

    /** contains the request failed error message */
    String REQUEST_FAILED = "REQUEST_FAILED";

    /** contains the failure error code */
    int FAILURE_ERROR_CODE = 4009;

    /** contains the success response code */
    String SUCCESS_RESPONSE = "SUCCESS";

    /** contains the failure response code */
    String FAILURE_RESPONSE = "FAILURE";

    /** contains the error message for invalid request */
    String INVALID_REQUEST = "INVALID_REQUEST";

    /** contains the invalid request error code */
    int INVALID_REQUEST_ERROR_CODE = 413;
    /** contains the new line constant*/
    String LINE_FEED = "\r\n";

    //contains the login case
    String LOGIN_CASE = "login";

    //contains the pic case to get pic field
    String PIC_CASE = "pic";

    String GOOGLE_LOGIN = "GOOGLE_LOGIN";
    String FACEBOOK_LOGIN = "FACEBOOK_LOGIN";
    String GALLERY_CAMERA = "GALLERY_CAMERA";
    String LOGIN_LINK_PIC = "login_link_pic";
    //for linking social media
    String LINK_CASE = "link";
    /**
     * Each error code here is followed by a message string equal to its own name, e.g.
     * NETWORK_ERROR_CODE 4003 with NETWORK_ERROR.
     */
    int NETWORK_ERROR_CODE = 4003;
    String NETWORK_ERROR="NETWORK_ERROR";
    int GLOBAL_SESSION_NOT_EXIST_CODE = 4004;
    String GLOBAL_SESSION_NOT_EXIST ="GLOBAL_SESSION_NOT_EXIST";
    String SOCIAL_TYPE ="SOCIALTYPE";
    // social types
    String FACEBOOK = "facebook";
    String MOBILE = "mobile";
    /**
     * Social type values are lowercase, unlike the uppercase case names above, so comparisons must
     * use these exact strings.
     */
    String GOOGLE_PLUS = "googleplus";
    String LINKEDIN = "linkedin";
    String APPLE = "apple";
    int SOCIAL_TYPE_MISSING_ERROR_CODE = 4005;
    String SOCIAL_TYPE_MISSING ="SOCIAL_TYPE_MISSING";
    int SOCIAL_TYPE_INVALID_CODE = 4006;
    String SOCIAL_TYPE_INVALID="SOCIAL_TYPE_INVALID";
    int SERVER_ERROR_CODE = 4007;
    String SERVER_ERROR="SERVER_ERROR";
    int SECURITY_ISSUE_ERROR_CODE = 4008;
    String SECURITY_ISSUE="SECURITY_ISSUE";
    /**
     * These values use mixed or lower case, such as Language, clientId and ssoid, so a lookup must
     * use the exact strings.
     */
    String LANGUAGE="Language";
    String CLIENT_ID="clientId";
    String SSO_ID="ssoid";
    String MIGRATE_ERROR="MIGRATE_UNVERIFIED_USER_ERROR";
    int MIGRATE_ERROR_CODE = 4011;
    /**
     * Codes 4013 to 4024 form one consecutive block of error types, just after 4012 for Truecaller
     * not installed.
     */
    int ERROR_TYPE_INTERNAL = 4013;
    int ERROR_TYPE_NETWORK = 4014;
    int ERROR_TYPE_USER_DENIED = 4015;
    int ERROR_TYPE_UNAUTHORIZED_PARTNER = 4016;
    int ERROR_TYPE_UNAUTHORIZED_USER = 4017;
    int ERROR_TYPE_TRUECALLER_CLOSED_UNEXPECTEDLY = 4018;
    int ERROR_TYPE_TRUESDK_TOO_OLD = 4019;
    int ERROR_TYPE_POSSIBLE_REQ_CODE_COLLISION = 4020;
    int ERROR_TYPE_RESPONSE_SIGNATURE_MISSMATCH = 4021;
    int ERROR_TYPE_REQUEST_NONCE_MISSMATCH = 4022;
    int ERROR_TYPE_INVALID_ACCOUNT_STATE = 4023;
    int ERROR_TYPE_TC_NOT_INSTALLED = 4024;
    String TRUECALLER_NOT_INSTALLED = "TRUECALLER_NOT_INSTALLED";
    int TRUECALLER_NOT_INSTALLED_ERROR_CODE = 4012;
    /**
     * Lies outside the 4000-range SDK codes, as do UNAUTHORIZED_ACCESS_CODE 404 and
     * INVALID_REQUEST_ERROR_CODE 413.
     */
    int USER_OPTED_OUT_GDPR_ERROR_CODE = 456;
    String USER_OPTED_OUT_GDPR_ERROR = "USER_OPTED_OUT_GDPR_ERROR";

    String SSO_AUTHORITY = "SSO_AUTHORITY";
    String APP_AUTHORITY = "APP_AUTHORITY";
    String APP_VERSION = "APP_VERSION";
    String PACKAGE = "package";
    /**
     * The SDK's own version is fixed here as name 1.0 and code 1, independent of the host app's
     * version read by SsoLibUtil.
     */
    String SDK_VERSION_NAME = "1.0";
    String SDK_VERSION_CODE =  "1";
    String ALLOWED_PACKAGE_LIST = "PACKAGE_LIST";
    String USER_INFO = "USER_INFO";
    String LAST_SESSION_SRC = "LAST_SESSION_SRC";
    String LAST_SESSION_IDENTIFIER = "LAST_SESSION_IDENTIFIER";
    String SIGN_BY = "SignInBy";
    String BY_CUSTOM_DIALOG = "BY_CUSTOM_DIALOG";
    String ACTIVE_EVENT_DATE = "ACTIVE_EVENT_DATE";
    String ACTIVE_EVENT_ALREADY_SENT = "ACTIVE_EVENT_ALREADY_SENT";
    String SSEC_ID="SSECID";
    String TICKET_ID="TICKETID";
    String FACEBOOK_LINK="FACEBOOK_LINK";
    String GOOGLE_LINK="GOOGLE_LINK";
    String DMP_LOGS="DMP_LOGS";
    String TICKET="ticket";
    String CHANNEL="channel";
    String SITEID="siteId";
    String MEDIA_PERMISSION_DENIED = "MEDIA_PERMISSION_DENIED";
    int MEDIA_PERMISSION_DENIED_CODE = 4010;
    /**
     * Preference key under which SsoLibUtil.getDeviceId stores the device id once fetched.
     */
    String TG_ID= "TGID";
}
