/*
 * Holds the absolute endpoint addresses that callers pass as the url argument of IHttpProcessor
 * methods. Each address is built at class load by appending a path to one of two base addresses.
 * OkHttpProcessor's base-URL interceptor may later swap the scheme, host and port of any of them
 * while keeping the path.
 */
package com.pellania.medicine.http;

/**
 * Each constant joins a compile-time constant base with a literal, so all are compile-time
 * constants inlined into the classes that use them. Changing a base therefore requires recompiling
 * those callers, not just this class.
 */
public class UrlConst {

    //api-base
    public static final String BASE_URL = "https://api.app.example/";
    /**
     * Upload traffic goes to its own host, and only FILE_UPLOAD is built on it. When app.base.url
     * is set, the interceptor sends requests on both bases to the same host and port, so
     * file/upload and the api paths then share one server.
     */
    public static final String FILE_BASE_URL = "https://upload.app.example/";

    //oauth2
    public static final String OAUTH_TOKEN = BASE_URL + "oauth/token";
    /**
     * OAUTH_TOKEN just above is also the endpoint OkHttpProcessor posts the refresh_token grant to
     * after a 402 reply. These two oauth paths sit directly under the base, not under app-api.
     */
    public static final String OAUTH_EXIT = BASE_URL + "oauth/logout";

    //file-upload
    public static final String FILE_UPLOAD = FILE_BASE_URL + "file/upload";

    //app-init
    public static final String APP_INDEX = BASE_URL + "app-api/app/index/index";
    /**
     * From here on, paths take the form app-api/app/, then a module segment such as index or init,
     * then the action. For example, APP_SEARCH is BASE_URL followed by app-api/app/index/search.
     */
    public static final String APP_SEARCH = BASE_URL + "app-api/app/index/search";
    public static final String APP_ABOUT_US = BASE_URL + "app-api/app/index/info";
    public static final String APP_VERSION = BASE_URL + "app-api/app/index/version";
    public static final String APP_MATERIAL = BASE_URL + "app-api/app/init/material";

    //sms
    public static final String SMS_SEND_CODE = BASE_URL + "app-api/app/sms/send";
    public static final String SMS_CHECK_CODE = BASE_URL + "app-api/app/sms/checkCode";

    //doctor
    public static final String DOCTOR_INFO = BASE_URL + "app-api/app/doctor/myInfo";
    /**
     * Most doctor actions sit under app-api/app/doctor/. The vip group below also uses doctor/vip/
     * paths, so the prefix of a constant's name does not fully tell its module.
     */
    public static final String DOCTOR_SHARE_CODE = BASE_URL + "app-api/app/doctor/shareCodeUrl";
    public static final String DOCTOR_TITLE_LIST = BASE_URL + "app-api/app/doctor/listDoctorTitle";
    public static final String DOCTOR_REGISTER = BASE_URL + "app-api/app/doctor/register";
    public static final String DOCTOR_IDENTITY_LIST = BASE_URL + "app-api/app/doctor/listDoctorIdentity";
    public static final String DOCTOR_AUTH_APPLY = BASE_URL + "app-api/app/doctor/authDoctor";
    public static final String DOCTOR_AUTH_INFO = BASE_URL + "app-api/app/doctor/authDoctorInfo";
    public static final String DOCTOR_UPDATE_SINGLE = BASE_URL + "app-api/app/doctor/singleUpdate";
    public static final String DOCTOR_UPDATE_MOBILE = BASE_URL + "app-api/app/doctor/updateMobile";
    public static final String DOCTOR_UPDATE_MOBILE_CHECK = BASE_URL + "app-api/app/doctor/updateMobileCheck";
    public static final String DOCTOR_FORGET_PASSWORD = BASE_URL + "app-api/app/doctor/forgetPassword";
    public static final String DOCTOR_INVITE_CODE_EXIST = BASE_URL + "app-api/app/doctor/inviteCodeExist";
    public static final String DOCTOR_RESET_PASSWORD = BASE_URL + "app-api/app/doctor/resetPassword";
    public static final String DOCTOR_AUTH_MODE_LIST = BASE_URL + "app-api/app/doctor/listDoctorAuthMode";
    public static final String DOCTOR_RELATION_AGENT = BASE_URL + "app-api/app/doctor/relationPayAgent";
    public static final String DOCTOR_BIND_WECHAT = BASE_URL + "app-api/app/doctor/wechatBind";
    public static final String DOCTOR_CANCEL_ACCOUNT = BASE_URL + "app-api/app/doctor/cancelAccount";
    public static final String DOCTOR_FEEDBACK_TYPE = BASE_URL + "app-api/app/doctor/listFeedbackType";
    public static final String DOCTOR_FEEDBACK_SUBMIT = BASE_URL + "app-api/app/doctor/feedback";

    //log
    public static final String LOG_CREATE = BASE_URL + "app-api/app/log/create";
    public static final String LOG_STOP_TIME = BASE_URL + "app-api/app/log/updateStopTime";

    //message
    public static final String MESSAGE_SYS_LIST = BASE_URL + "app-api/app/message/listSysMessage";
    /**
     * System and Int messages share the message/ module and differ only in the action name, for
     * example listSysMessage versus listIntMessage.
     */
    public static final String MESSAGE_SYS_DETAIL = BASE_URL + "app-api/app/message/sysMessageDetail";
    public static final String MESSAGE_SYS_READ = BASE_URL + "app-api/app/message/readSysMessage";
    public static final String MESSAGE_INT_LIST = BASE_URL + "app-api/app/message/listIntMessage";
    public static final String MESSAGE_INT_READ = BASE_URL + "app-api/app/message/readIntMessage";
    public static final String MESSAGE_UNREAD_COUNT = BASE_URL + "app-api/app/message/unReadCount";

    //hospital
    public static final String HOSPITAL_LIST = BASE_URL + "app-api/app/hospital/list";

    //hospital-department
    public static final String HOSPITAL_DEPT_LIST = BASE_URL + "app-api/app/hospital-department/list";

    //product
    public static final String PRODUCT_LIST = BASE_URL + "app-api/app/product/list";
    /**
     * PRODUCT_CATEGORY_FOLLOW uses the action updateCategoryFollow, the same action name as
     * ARTICLE_FOLLOW_CATEGORY further down. Only the module segment tells the two apart.
     */
    public static final String PRODUCT_DETAIL = BASE_URL + "app-api/app/product/detail";
    public static final String PRODUCT_FOLLOW = BASE_URL + "app-api/app/product/updateProductFollow";
    public static final String PRODUCT_CATEGORY_FOLLOW = BASE_URL + "app-api/app/product/updateCategoryFollow";
    public static final String PRODUCT_FOLLOW_LIST = BASE_URL + "app-api/app/product/listFollow";

    //article
    public static final String ARTICLE_LIST = BASE_URL + "app-api/app/article/listAll";
    /**
     * ARTICLE_LIST maps to the action listAll, not list, unlike the product and hospital lists
     * above.
     */
    public static final String ARTICLE_FOLLOW_LIST = BASE_URL + "app-api/app/article/listFollow";
    public static final String ARTICLE_COLLECTION_LIST = BASE_URL + "app-api/app/article/listCollection";
    public static final String ARTICLE_DETAIL = BASE_URL + "app-api/app/article/detail";
    public static final String ARTICLE_COMMENT_LIST = BASE_URL + "app-api/app/article/listComment";
    public static final String ARTICLE_ADD_COMMENT = BASE_URL + "app-api/app/article/addComment";
    public static final String ARTICLE_DELETE_COMMENT = BASE_URL + "app-api/app/article/deleteComment";
    public static final String ARTICLE_LIKE_COMMENT = BASE_URL + "app-api/app/article/updateArticleCommentDoctorLikes";
    public static final String ARTICLE_UPDATE_FOLLOW = BASE_URL + "app-api/app/article/updateArticleDoctorFollow";
    public static final String ARTICLE_UPDATE_LIKES = BASE_URL + "app-api/app/article/updateArticleDoctorLikes";

    //article-category
    public static final String ARTICLE_CATEGORY_TREE = BASE_URL + "app-api/app/article-category/listCategoryTree";
    /**
     * Sits under article-category/ rather than article/. Its action name matches
     * PRODUCT_CATEGORY_FOLLOW, so editing one path must not be copied blindly to the other.
     */
    public static final String ARTICLE_FOLLOW_CATEGORY = BASE_URL + "app-api/app/article-category/updateCategoryFollow";

    //member-order
    public static final String MEMBER_ORDER_COLLECT_LIST = BASE_URL + "app-api/app/member-order/listCollect";
    /**
     * Two more member-order paths, listPatientProduct and listPatientOrder, are declared in the
     * vip group below rather than here.
     */
    public static final String MEMBER_ORDER_HISTORY_LIST = BASE_URL + "app-api/app/member-order/listHistory";
    public static final String MEMBER_ORDER_COLLECT_QUERY = BASE_URL + "app-api/app/member-order/listCollectQuery";

    //vip
    public static final String VIP_LIST_ACTIVE_LOG = BASE_URL + "app-api/app/doctor/vip/active/log";
    /**
     * This group mixes paths under doctor/vip, member and member-order, so the VIP_ name prefix
     * does not show which module a request reaches.
     */
    public static final String VIP_LIST_SIGN_CONTRACT = BASE_URL + "app-api/app/doctor/vip/contract/log";
    public static final String VIP_LIST_RENEW_TEMPLATE = BASE_URL + "app-api/app/doctor/vip/listRenewTemplate";
    public static final String VIP_RIGHT_LIST_PATIENT = BASE_URL + "app-api/app/member/listPatientHistory";
    public static final String VIP_RIGHT_LIST_PATIENT_PRODUCT = BASE_URL + "app-api/app/member-order/listPatientProduct";
    public static final String VIP_RIGHT_LIST_PATIENT_ORDER = BASE_URL + "app-api/app/member-order/listPatientOrder";
    public static final String VIP_SIGN_CONTRACT = BASE_URL + "app-api/app/doctor/vip/signContract";
    public static final String VIP_DELETE_CONTRACT = BASE_URL + "app-api/app/doctor/vip/deleteContract";
    public static final String VIP_PAY_SIGN_RESULT = BASE_URL + "app-api/app/doctor/vip/paySignResult";
    /**
     * Declared at the end of the vip block even though its path is under member/, alongside
     * VIP_RIGHT_LIST_PATIENT.
     */
    public static final String MEMBER_LIST = BASE_URL + "app-api/app/member/listMember";
}
