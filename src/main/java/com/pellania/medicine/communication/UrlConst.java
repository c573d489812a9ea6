/*
 * Holds the app's endpoint URLs as string constants, most built by appending a route to the
 * private API host DOMAIN and one by appending to a separate upload host. Routes mix two path
 * prefixes, api/ and app-api/app/, both on DOMAIN, plus a pair of h5/ page paths and two oauth/
 * URLs. A few constants spell the host out in full instead of using DOMAIN. The class holds
 * nothing but these fields.
 */
package com.pellania.medicine.communication;

public class UrlConst {
    /**
     * Ends in a slash while each route starts without one, so concatenation leaves exactly one
     * separator between host and path.
     */
    private static final String DOMAIN = "https://api.backend.example/";
    /**
     * Used only by UPLOAD, so that URL moves independently of DOMAIN.
     */
    private static final String UPLOAD_DOMAIN = "https://upload.files.example/";
    /**
     * Each final constant built from DOMAIN and a literal is a compile-time constant, which javac
     * copies into every class that references it; changing a value here therefore requires
     * recompiling those classes, not just this one.
     */
    public static final String INIT = DOMAIN + "api/app/init";
    /**
     * Not final, unlike its neighbours: it is assigned when the class initialises, can be
     * reassigned at runtime, and is read on each use rather than copied into callers.
     */
    public static String UP_HEADIMAGE = DOMAIN + "api/index/upload";
    public static final String WECHAT_LOGIN = DOMAIN + "api/index/wechat_login";
    public static final String INFO = DOMAIN + "app-api/app/doctor/myInfo";

    public static final String ORDER_PAY = DOMAIN + "api/user/pay_info";
    public static final String USER_BASE_INFO = DOMAIN + "api/user/user_base_info";
    public static final String USER_INVITER_INFO = DOMAIN + "api/user/inviter_info";//邀请者信息
    public static final String SETPASSWORD = DOMAIN + "api/user/set_password";
    public static final String CODE_LOGIN = DOMAIN + "api/index/login_by_code";
    public static final String SEND_MESSAGE = DOMAIN + "api/index/send_sms";
    public static final String REGISTER = DOMAIN + "api/index/register";
    public static final String RECHARGE_COUNT_DOWN = DOMAIN + "api/user/recharge_count_down";

    public static final String READ_MSG = DOMAIN + "app-api/app/doctor/readInteractiveMessage";
    public static final String READ_SYS_MESSAGE = DOMAIN + "app-api/app/doctor/readSysMessage";
    public static final String FEE_BACK = DOMAIN + "app-api/app/doctor/feedback";
    /**
     * The host is written out instead of taken from DOMAIN, so editing DOMAIN leaves this URL,
     * PASSWORD_LOGIN and the four update URLs near the end unchanged; each must be edited by hand
     * to stay on the same host.
     */
    public static final String EXIT = "https://api.backend.example/oauth/logout";
    public static final String HELP = "";
    public static final String INVITE = "";
    public static final String LOGOUT = DOMAIN + "api/index/logout";

    public static final String ARTICLE_PUBLIC = DOMAIN + "app-api/app/init/article";
    public static final String AUTH_DOCTOR = DOMAIN + "app-api/app/doctor/authDoctor";
    public static final String AUTH_DOCTOR_INFO = DOMAIN + "app-api/app/doctor/authDoctorInfo";
    public static final String AUTH_DOCTOR_MODE_LIST = DOMAIN + "app-api/app/doctor/authDoctorModeList";
    public static final String BIND_WECHAT = DOMAIN + "app-api/app/doctor/wechatBind";
    public static final String CANCEL_ACCOUNT = DOMAIN + "app-api/app/doctor/cancelAccount";
    public static final String ADD_COMMENT = DOMAIN + "app-api/app/article/addComment";
    public static final String ARTICLE = DOMAIN + "app-api/app/article/list";
    public static final String ARTICLE_CATEGORY_FOLLOW_LIST = DOMAIN + "app-api/app/article-category/followList";
    public static final String ARTICLE_FOLLOW_LIST = DOMAIN + "app-api/app/article/followList";
    public static final String CHECK_UPDATE = DOMAIN + "app-api/app/init/version";
    public static final String CLASS_FICTION = DOMAIN + "app-api/app/product-category/listAll";
    public static final String COMMENT_LIST = DOMAIN + "app-api/app/article/commentList";
    public static final String DEPARTMENT = DOMAIN + "app-api/app/hospital-department/listAll";
    public static final String DETAIL = DOMAIN + "app-api/app/article/detailForApp";
    public static final String DOCTOR_IDENTITY_LIST = DOMAIN + "app-api/app/doctor/doctorIdentityList";
    public static final String DOCTOR_TITLE_LIST = DOMAIN + "app-api/app/doctor/doctorTitleList";
    public static final String FEEDBACK_ADDITION = DOMAIN + "app-api/app/doctor/feedbackAddition";
    public static final String HOSPITAL = DOMAIN + "app-api/app/hospital/listAll";
    /**
     * Shares the oauth/ path with EXIT rather than either api prefix, and likewise spells out the
     * host.
     */
    public static final String PASSWORD_LOGIN = "https://api.backend.example/oauth/token";
    public static final String PRODUCT = DOMAIN + "app-api/app/product/list";
    public static final String FOLLOW_LIST = DOMAIN + "app-api/app/product/followList";
    /**
     * Ends in a slash, so a caller can append one more segment: appending 42 yields the route
     * product/detail/42 on DOMAIN.
     */
    public static final String PRODUCT_DETAIL = DOMAIN + "app-api/app/product/detail/";
    public static final String PRODUCT_FOLLOW = DOMAIN + "app-api/app/product/updateDoctorProductFollow";
    /**
     * Also ends in a slash for an appended segment, unlike the other list routes here.
     */
    public static final String PROVINCE = DOMAIN + "app-api/app/province/list/";
    public static final String MEMBER_ORDER = DOMAIN + "app-api/app/member-order/list";
    public static final String SECOND_CATEGORY_LIST = DOMAIN + "app-api/app/article-category/secondCategoryList";
    /**
     * Distinct from SEND_MESSAGE, which sits under api/index; this one is under the app-api/app/
     * prefix.
     */
    public static final String SEND_CODE = DOMAIN + "app-api/app/sms/send";
    public static final String INDEX = DOMAIN + "app-api/app/index/index";
    public static final String RESET_PASSWORD = DOMAIN + "app-api/app/doctor/resetPassword";
    public static final String ALL_CATEGORY_LIST = DOMAIN + "app-api/app/article-category/allCategoryList";
    public static final String TOP_CATEGORY_LIST = DOMAIN + "app-api/app/article-category/topCategoryList";
    public static final String READ_MESSAGE_DETAIL = DOMAIN + "app-api/app/doctor/sysMessageDetail";
    public static final String SINGLE_UPDATE = DOMAIN + "app-api/app/doctor/singleUpdate";

    public static final String AGENT_TEAM = DOMAIN + "api/user/team";
    public static final String AGENT_PRODUCT_SHARE = DOMAIN + "api/product/share_info";

    /**
     * These two are page paths under h5/ on the API host, not api routes; the trailing number is
     * fixed in the constant, so reaching another page needs a new constant.
     */
    public static final String INVITE_RIGHT = DOMAIN + "h5/article/52";
    public static final String VIP_RIGHT = DOMAIN + "h5/article/51";

    public static final String SEARCH = DOMAIN + "app-api/app/index/search";

    public static final String START_AD = DOMAIN + "api/index/start_ad";

    //消息中心
    public static final String MESSAGE_LIST = DOMAIN + "app-api/app/doctor/interactiveMessageList";
    public static final String SYS_MESSAGE_LIST = DOMAIN + "app-api/app/doctor/sysMessageList";
    public static final String MSG_COUNT = DOMAIN + "app-api/app/doctor/unreadInteractiveMessageCount";
    public static final String MSG_SYS_COUNT = DOMAIN + "app-api/app/doctor/unreadSysMessageListCount";
    //邀请
    public static final String SHARE_CODE = DOMAIN + "app-api/app/doctor/shareCode";
    /**
     * Distinct from REGISTER: this is the app-api/app/ doctor route, while REGISTER is the
     * api/index route.
     */
    public static final String REGISTER_CHECK = DOMAIN + "app-api/app/doctor/register";
    public static final String RELATION_AGENT = DOMAIN + "app-api/app/doctor/relationAgent";
    //任务中心
    public static final String MEMBER_LIST = DOMAIN + "app-api/app/member/list";
    public static final String LIST_STATISTICS = DOMAIN + "app-api/app/member-order/listStatistics";
    //修改手机号码
    public static final String UPDATE_MOBILE_CHECK = DOMAIN + "app-api/app/doctor/updateMobileCheck";
    public static final String UPDATE_MOBILE = DOMAIN + "app-api/app/doctor/updateMobile";

    public static final String ABOUT_US = DOMAIN + "app-api/app/init/info";
    /**
     * Built on UPLOAD_DOMAIN, so it follows the upload host rather than the API host.
     */
    public static final String UPLOAD = UPLOAD_DOMAIN + "file/upload";
    /**
     * One of the four update URLs with the host written out; editing DOMAIN does not change it.
     */
    public static final String UPDATE_COMMENTS = "https://api.backend.example/app-api/app/article/updateArticleCommentDoctorLikes";
    public static final String QUERY_INFO = DOMAIN + "app-api/app/member-order/queryInfo";
    public static final String UPDATE_ARTICLE_LIKES = "https://api.backend.example/app-api/app/article/updateArticleDoctorLikes";
    public static final String UPDATE_ARTICLE_FOLLOW = "https://api.backend.example/app-api/app/article/updateArticleDoctorFollow";
    public static final String UPDATE_CATEGORY_FOLLOW ="https://api.backend.example/app-api/app/article-category/updateDoctorCategoryFollow";
    public static final String accessId = "YOUR_ACCESS_ID";
    public static final String url = "";

    /**
     * Another api/index route, outside the app-api/app/ prefix like START_AD.
     */
    public static final String ADWINDOW = DOMAIN + "api/index/pop_up_window";
}
