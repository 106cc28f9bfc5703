/*
 * Groups the app's shared keys and codes into nested holder classes, so callers name a constant
 * instead of repeating its literal. EventKeys values travel over the default EventBus:
 * BeanCacheHelper wraps some in an Event with a payload and posts others as a bare String.
 * PrefKeys name stored preference entries, such as the JSON login user that LoginUserCache reads
 * and writes. StaticDataKeys name dictionary codes, and ApiPath holds String.format patterns for
 * FormatUtils.buildApiUrl. Several constants, within one group or across groups, share the same
 * literal, so any code that compares the strings sees each such pair as one key.
 */
package com.mimedex.commonlib.util;

/**
 * Final, with only static fields and nested holder classes, so it serves purely as a namespace,
 * for example AppConstants.EventKeys.ACCOUNT_BALANCE.
 */
public final class AppConstants {
    /**
     * Fallback point used by FormatUtils.toLatLng and the detail models when coordinates cannot
     * be parsed.
     */
    public static final double DEFAULT_LATITUDE = 31.829641;
    /**
     * Paired with DEFAULT_LATITUDE: toLatLng swaps in both values together when either string
     * fails Double.parseDouble, so a valid latitude is dropped whenever only the longitude is bad.
     */
    public static final double DEFAULT_LONGITUDE = 117.309103;

    /**
     * Event names. loadAccountBalance posts ACCOUNT_BALANCE inside an Event that carries the
     * balance, while loadAreas posts REQUEST_AREAS_SUCCESS as a plain String, so a subscriber for
     * each must expect that shape. SELECT_PIC_COUNT_ALT holds the same literal as
     * SELECT_PIC_COUNT, and ADDRESS_INFO_ALT the same as ADDRESS_INFO, so code comparing strings
     * cannot tell either pair apart.
     */
    public static final class EventKeys {
        /**
         * Each value here is the lower-case constant name, except the two _ALT keys, which reuse
         * the literal of the key without the suffix. Renaming a constant therefore leaves its
         * string unchanged, and senders and receivers still agree.
         */
        public static final String REFRESH_REFUSE_LIST = "refresh_refuse_list";
        public static final String REFRESH_ORDER_COUNT = "refresh_order_count";
        public static final String REFRESH_RECRUIT_LIST = "refresh_recruit_list";
        //登录成功的tag
        public static final String LOGIN_SUCCESS = "login_success";
        public static final String DISCOUNT_INFO = "discount_info";
        public static final String USER_INFO = "user_info";
        public static final String COMPLAINT_INFO = "complaint_info";
        public static final String LOOK_LOGISTICS = "look_logistics";
        public static final String LOCATION_SUCCESS = "location_success";
        public static final String OPERATION_EXPRESS_SUCCESS = "operation_express_success";

        public static final String SET = "set";
        public static final String UPDATE_CITY_NAME = "update_city_name";
        //关闭当前acitivity
        public static final String FINISH = "finish";
        public static final String REFRESH_MINIATURE_FRAGMENT = "refresh_miniature_fragment";
        public static final String IS_NEW_MESSAGE = "is_new_message";
        public static final String REFRESH_APPRAISE_LIST = "refresh_appraise_list";
        //刷新交易记录列表
        public static final String REFRESH_WALLET_DETAILS_LIST = "refresh_wallet_details_list";

        public static final String SELECT_LIST_ITEM = "select_list_item";


        public static final String REFRESH_FORUM_PASTE_LIST = "refresh_forum_paste_list";
        //选择图片
        public static final String SELECT_PIC = "select_pic";
        //选择图片数量
        public static final String SELECT_PIC_COUNT = "select_pic_count";
        //通知选择了多少张图片
        public static final String SELECT_PIC_COUNT_ALT = "select_pic_count";
        public static final String DEFAULT_ITEM = "default_item";

        public static final String RETREAT_EXCHANGE_GOODS= "retreat_exchange_goods";
        //刷新退换货列表
        public static final String REFRESH_RETREAT_EXCHANGE_LIST= "refresh_retreat_exchange_list";
        //接收通知
        public static final String RECIVE_NOTIFICATION = "recive_notification";

        public static final String CLOSE_PAY_ACTIVITY= "close_pay_activity";
        //刷新房屋列表
        public static final String REFRESH_HOUSE_LIST = "refresh_house_list";
        //刷新二手信息列表
        public static final String REFRESH_SECOND_HAND_LIST = "refresh_second_hand_list";

        //选择的地址信息
        public static final String ADDRESS_INFO = "address_info";
        public static final String RETURN_FORUM_PASTE_INFO = "return_forum_paste_info";

        //把所选择的地址信息发出
        public static final String ADDRESS_INFO_ALT = "address_info";
        public static final String PURCHASE_INFO = "purchase_info";
        //详情页面回复刷新的tag
        public static final String POSTS_REPLY_SUCCESS = "posts_reply_success";

        public static final String ERRAND_FINISH = "errand_finish";
        public static final String YI_YUAN_GOU_FINISH = "yi_yuan_gou_finish";
        public static final String RELEASE_DELETE = "release_delete";
        public static final String RELEASE_COMPILE = "release_compile";
        public static final String CLEAR_FINISH = "clear_finish";
        //删除地址列表
        public static final String DELETE_USER_ADDRESS_NUM_LIST = "delete_user_address_num_list";

        public static final String DELETE_USER_ADDRESS_NUM  = "delete_user_address_num";

        //更新用户信息
        public static final String UPDATE_USER_INFO = "update_user_info";

        /**
         * Posted by BeanCacheHelper.loadAreas only after the cached areas have been cleared and
         * rewritten in the same callback, so a subscriber reading LocalDataManager on arrival sees
         * the new list.
         */
        public static final String REQUEST_AREAS_SUCCESS = "request_areas_success";

        public static final String FILTER_LIST_CLICK="filter_list_click";

        public static final String SHOP_SEARCH_STRING="shop_search_string";

        public static final String COLLECT_SHOP_SEARCH_STRING="collect_shop_search_string";


        public static final String GOODS_SEARCH_STRING="goods_search_string";

        public static final String ATTENTION_GOODS_SEARCH_STRING = "attention_goods_search_string";

        /**
         * ExtraKeys.SHOP_TYPE_NUM holds the same literal.
         */
        public static final String SHOP_TYPE_NUM="shop_type_num";
        public static final String DISCOUNT_COUPON_NUMBER = "discount_coupon_number";

        public static final String DEFAULT_SITE = "default_site";

        //选择优惠券
        public static final String SELECT_COUPON_INFO = "select_coupon_info";
        //店铺优惠券
        public static final String SHOP_COUPON_INFO = "shop_coupon_info";
        //商品优惠券
        public static final String GOODS_COUPON_INFO = "goods_coupon_info";
        //返回购物车的属性
        public static final String CART_ATTRIBUTE_INFO = "cart_attribute_info";

        //查看大图
        public static final String LOOK_BIG_MVP = "look_big_mvp";

        //返回商品详细信息
        public static final String GOODS_INFO = "goods_info";
        /**
         * 购物车刷新
         */
        public static final String SHOPPING_CART_REFRESH = "shopping_cart_refresh";

        public static final String GET_DEFAULT_ADDRESS = "get_default_address";

        //逻辑跳转购物车
        public static final String SKIP_SHOPPING_CART = "skip_shopping_cart";
        /**
         * 余额刷新
         */
        public static final String ACCOUNT_BALANCE = "account_balance";


        /**
         * 取消投诉
         */
        public static final String CANCEL_COMPLAINT = "cancel_complaint";

        /**
         * 查看更多订单
         */
        public static final String ORDER_MORE = "order_more";

        public static final String REFRESH_ORDER_LIST ="refresh_order_list";

        public static final String REFRESH_COMPLAINT_LIST ="refresh_complaint_list";

        //退款方式的选择
        public static final String REFUND_TYPE = "refund_type";

    }

    /**
     * String keys mixed with four int codes. ADDRESS_INFO, GOODS_INFO, REFUND_TYPE and
     * SHOP_TYPE_NUM equal the EventKeys constants of the same names, and
     * SHOP_LIST_ONE_LEVEL_SCREENING equals ScreeningKeys' constant, so each of those pairs is one
     * key to anything that compares values.
     */
    public static final class ExtraKeys {
        public static final String MINIATURE_INFO = "miniature_info";
        public static final String MINIATURE_COMMENT = "miniature_comment";

        public static final String MINIATURE_NUM = "miniature_num";

        //传递购物车增加类型
        public static final String ADD_CART_TYPE = "add_cart_type";

        //传递webView标签
        public static final String WEBVIEW_TYPE = "webview_type";

        //传递标题
        public static final String TITLE = "title";
        //传递访问地址
        public static final String WEB_URL = "web_url";

        public static final String ORDER_INFO = "order_info";
        /**
         * The literal is not the lower-case form of the constant name, so any reader must match
         * this exact string rather than rebuild it from the name.
         */
        public static final String EXCHANGE_INFO = "exchnageinfo_info";
        //选择地址
        public static final String SELECT_ADDRESS = "select_address";

        //传递当前的orderNum
        public static final String ORDER_NUM = "order_num";

        //传递LogisticsUserNum
        public static final String LOGISTICS_USER_NUM = "logistics_user_num";

        //手机验证类型
        public static final String VERIFY_PH_TYPE = "verify_ph_type";

        public static final String PHONE = "phone";

        //跳转物流详情
        public static final String LOGISTICS_DETAILS_TYPE = "logistics_details_type";

        //退款账户
        public static final String REFUND_ACCOUNT = "refund_account";

        //修改密码
        public static final String MODIFY_PASSWORD = "modify_password";
        //投诉类型
        public static final String COMPLAINS_TYPE = "complains_type";

        public static final String ACCOUNT_TYPE = "account_type";
        public static final String RECHARGE_TYPE = "recharge_type";
        //退款申请单号
        public static final String REFUND_APPLICATE_NUM = "refund_applicate_num";
        //处理状态
        public static final String REFUND_DISPOSE_TYPE = "refund_dispose_type";
        /**
         * A very generic literal. Any other constant whose value is "type" would clash with it
         * under a string comparison.
         */
        public static final String TYPE = "type";
        //区别常见问题标签
        public static final String COMMON_PROBLEM_TYPE="common_ploblem_type";
        public static final String COMPLAINT_NUM="complaint_num";
        //申请退款类型的区分
        public static final String REFUND_TYPE = "refund_type";
        //申请退货退款标签
        public static final String RETREAT_EXCHANGE_GOODS_TYPE = "retreat_exchange_goods_type";
        //传递订单详情
        public static final String ORDER_LIST_INFO = "order_list_info";

    //第三方登录成功后把所选择的类型发送过来
        public static final String THIRD_TYPE= "third_type";
        //第三方登录成功后把第三方用户id发送过来
        public static final String THIRD_NUM= "third_num";
        //第三方登录成功后把头像发送过来
        public static final String THIRD_ICON= "third_icon";
        //第三方登录成功后把用户名发送过来
        public static final String THIRD_NAME= "third_name";

        /**
         * The int codes 1 to 4 line up with ValueConstants:
         * String.valueOf(TYPE_ONE).equals(ValueConstants.VALUE_ONE) is true, and likewise up to
         * four.
         */
        public static final int TYPE_ONE = 1;

        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;

        public static final int TYPE_FOUR = 4;

        //是否是热门
        public static final String ISHOT = "ishot";
        //第三方绑定成功更新昵称
        public static final String UPDATE_NICKNAME = "update_nickname";

        //商家信息传递
        public static final String SHOPS_INFO = "shops_info";
        /**
         * 传递地址
         */
        //管理收货哦地址传值
        public static final String MODIFY_OR_ADD_ADDRESS = "modify_or_add_address";
        /**
         * Same literal as EventKeys.ADDRESS_INFO and its _ALT twin.
         */
        public static final String ADDRESS_INFO = "address_info";

        public static final String SEARCH_TYPE = "search_type";

        public static final String SHOP_NUM = "shop_num";

        public static final String SHOP_LIST = "shop_list";
        //传递搜索值
        public static final String SEARCH_STRING = "search_string";

        public static final String DISCOUNT_COUPON_TYPE="discount_coupon_type";
        public static final String ORDER_TYPE = "order_type";

        //传递物品表述
        public static final String GOODS_INFO = "goods_info";

        //传递跳转到订单里面,需要的表示
        public static final String ORDER_GOODS_INFO = "order_goods_info";

        //商品数量
        public static final String GOODS_NUM = "goods_num";

        public static final String ORDER_LIST_ITEM = "order_list_item";
        public static final String LIST_ITEM = "list_item";

        public static final String SELECT_LIST = "select_list";
        //同城服务跳转，详情,需要的值
        public static final String LOCALSERVICE_DETAIL_MODEL = "localservice_detail_model";

        public static final String FORUM_PASTE_INFO = "forum_paste_info";
        /**
         * The stored string differs in spelling from the constant name, so the exact literal is
         * what must match.
         */
        public static final String YIYUANGOU_NUM = "yiyuangou_nunm";

        public static final String YIYUANGOU_INFO = "yiyuangou_info";

        //判断当前是否正在发布
        public static final String POSTING = "posting";
        //传递跳转输入或者选择地址类型
        public static final String PICK_ADDRESS_TYPE = "pick_address_type";

        //传递编号
        public static final String PASTE_NUM = "paste_num";
        //是否已经发布过了，更改提交信息
        public static final String POSTED_TYPE = "posted_type";
        //跳转我的发布标识符
        public static final String MY_RELEASE_TYPE = "my_release_type";

        //通过进入我的论坛，跳转到相关的发帖列表
        public static final String MY_FORUM_TYPE = "my_forum_type";

        //传递值跳转到二手物品详情
        public static final String SECOND_HAND_INFO = "second_hand_info";

        //判断是论坛的发帖还是评论
        public static final String FORUM_PASTE_TYPE = "forum_paste_type";

        //传房屋单位到详细信息
        public static final String HOUSE_INFO = "house_info";
        //发布招聘的item信息
        public static final String RECRUIT_INFO = "recruit_info";

        public static final String RECORD_TYPE = "record_type";

        //跳转图片浏览器，传递图片的值
        public static final String IMAGE_URLS = "image_urls";


        /**
         * 传递订单的状态
         */
        public static final String ORDER_STATUS = "order_status";

        //传递图片实体数组
        public static final String SHOW_IMAGES_DATAS_TYPES = "show_images_datas_types";
        //传递查看当前图片的第几个
        public static final String SHOW_IMAGES_SELECT_POSTION = "show_images_select_postion";


        public static final String NEWS_SHOP_TYPE_NUM = "news_shop_type_num";

        //确认收货
        public static final String RECEIVE_TYPE= "receive_type";

        //跳转设置支付密码
        public static final String PAY_PASSWORD= "pay_password";

        //跳入收银台界面，判断的是余额支付还是在线支付
        public static final String CONSUME_TYPE= "consume_type";

        public static final String SUBMIT_ORDER_TYPE= "submit_order_type";

        //传递交易金额到详情
        public static final String TRANSACTION_MONEY= "transaction_money";

        //传递充值套餐的信息
        public static final String RECHARGE_MEAL_INFO= "recharge_meal_info";
        /**
         * As with YIYUANGOU_NUM, the value is not a plain lower-case copy of the name, so only the
         * exact literal matches.
         */
        public static final String SEARCH_ADDRESS_INFO= "search_adrress_info";

        //传递运单号
        public static final String ORDER_EXPRESS_NUM = "order_express_num";

        //传递maker集合
        public static final String MAPVIEW_MAKER_LIST = "mapview_maker_list";

        //传递地图显示类型
        public static final String MAPVIEW_PAGE_TYPE = "mapview_page_type";

        //传递运单员id
        public static final String WAYBILL_MANGER = "waybill_manger";

        /**
         * Distinct from SHOP_INTRODUCT below: the two literals differ in length, so a value stored
         * under one is not found under the other.
         */
        public static final String SHOP_INTRODUCTION = "shop_introduction";
        public static final String SHOP_ADDRESS = "shop_address";

        public static final String PAY_SKIP_TYPE= "pay_skip_type";

        /**
         * Differs from SHOPS_INFO ("shops_info") by one letter, so the two are separate keys.
         */
        public static final String SHOP_INFO = "shop_info";
        public static final String TYPE_SHOP = "type_shop";

        public static final String SHOP_INTRODUCT = "shop_introduct";

        //通过启动上个activity发送过来的标识判断当前的pager
        public static final String START_TYPE = "start_type";

        //登录成功通知有新消息
        public static final String NEW_MESSAGE = "new_message";

        //登录成功通知没有新消息
        public static final String NOT_NEW_MESSAGE = "not_new_message";

        public static final String COMMENT_NUM = "comment_num";
        //提现传的金额
        public static final String WITHDRAWALS_MONEY = "withdrawals_money";
        public static final String SELECT_COUNT = "select_count";
        //用于判断是哪一类店铺.
        public static final String SHOP_TYPE_NUM = "shop_type_num";
        //用于判断点击的店铺目录里面的某个店铺
        public static final String SHOP_TYPE_INFO = "shop_type_info";
        //用于判断店铺的筛选
        public static final String SHOP_LIST_ONE_LEVEL_SCREENING = "shop_list_one_level_screening";
        //用于判断首页点击更多的是哪一类
        public static final String SHOP_TYPE_PARENT_NUM = "shop_type_parent_num";
        //填写物流信息
        public static final String LOGISTICS_MSG_INFO = "logistics_msg_info";
        //从物流界面，进入选地址界面，携带之前用户选择的地址
        public static final String USER_ADDRESS_INFO = "user_address_info";
        //从添加修改地址从管理地址界面跳转
        public static final String USER_MANAGE_ADDRESS = "user_manage_address";

        public static final String COMMENT_URL = "comment_url";

        public static final String YELLOW_PAGES_ICON = "yellow_pages_icon";

        public static final String SELECTED_INFO = "selected_info";

        //传递全局搜索的字符串
        public static final String OLD_SEARCH_STRING = "old_search_string";
    }

    /**
     * Names of stored preference entries. LoginUserCache keeps the whole User as one JSON string
     * under PREF_LOGIN_USER_INFO, read and written through PreferenceUtil.
     */
    public static final class PrefKeys {
        public static final String LOGIN_NAME = "login_name";
        public static final String IS_LOGIN = "is_login";

        /**
         * 启动次数
         */
        public static final String START_COUNT = "start_count";
        //用户信息
        public static final String PREF_LOGIN_USER_INFO = "PREF_LOGIN_USER_INFO";
        /**
         * Like PREF_LOGIN_USER_INFO, the value is the upper-case constant name, while LOGIN_NAME
         * and IS_LOGIN use lower case. Stored data is found only under the exact literal, so
         * changing any of these values strands the entries already saved.
         */
        public static final String PREF_PUSH_MSG = "PREF_PUSH_MSG";
    }

    /**
     * Each value equals its constant name. BeanCacheHelper.loadParentCodes looks up
     * STATICDATA_VERSION in its parentCodeMap after saving the dictionary, and saves that entry
     * separately when it is found.
     */
    public static final class StaticDataKeys {
        public static final String STATICDATA_VERSION = "STATICDATA_VERSION";
        public static final String REFUND_REASON = "REFUND_REASON";
        public static final String SHOP_ORDER_BY = "SHOP_ORDER_BY";

        //银行
        public static final String BANK_NAME = "BANK_NAME";
        //系统费率
        public static final String RATE = "RATE";
        public static final String WORK_DAY = "WORK_DAY";

        public static final String QINIU_USER_IMGURL = "QINIU_USER_IMGURL";
        public static final String QINIU_UEDITOR_IMGURL = "QINIU_UEDITOR_IMGURL";


        public static final String FREIGHT_THERE = "FREIGHT_THERE";
        public static final String FREIGHT_TEN = "FREIGHT_TEN";
        //出租类型
        public static final String RENT = "RENT";
        public static final String ROOM = "ROOM";
        public static final String IDENTITY = "IDENTITY";
        //时间段
        public static final String TIME_RANGE = "TIME_RANGE";
        public static final String SECOND_IDENTITY = "SECOND_IDENTITY";
        //装修类型
        public static final String DECORATION_TYPE = "DECORATION_TYPE";
        //方位
        public static final String ORIENTATION = "ORIENTATION";

        //发布详情新旧数据
        public static final String OLD_AND_NEW = "OLD_AND_NEW";

        public static final String RECOMMEND_TYPE = "RECOMMEND_TYPE";

        public static final String RUN_ADD_COST = "RUN_ADD_COST";
        public static final String RUN_ADD_KM = "RUN_ADD_KM";
        //起步费
        public static final String RUN_BASIC_COST = "RUN_BASIC_COST";
        //起步公里
        public static final String RUN_BASIC_KM = "RUN_BASIC_KM";

        //默认物流公里,用于计算
        public static final String LOGISTICS_DEFAULT_KM = "LOGISTICS_DEFAULT_KM";
    }

    /**
     * Holds the same three values as ModeConstants, so an int alone does not show which group it
     * came from.
     */
    public static final class ModeFlags {

        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;
    }



    /**
     * Fixed 15-character codes that share a three-letter prefix and differ only in the two digits
     * after it, 01 through 13, followed by ten zeros.
     */
    public static final class ShopTypeCodes {
        public static final String SHOP_TYPE_01 = "STI010000000000";
        public static final String SHOP_TYPE_02 = "STI020000000000";
        public static final String SHOP_TYPE_03 = "STI030000000000";
        public static final String SHOP_TYPE_04 = "STI040000000000";
        public static final String SHOP_TYPE_05 = "STI050000000000";
        public static final String SHOP_TYPE_06 = "STI060000000000";
        public static final String SHOP_TYPE_07= "STI070000000000";
        public static final String SHOP_TYPE_08 = "STI080000000000";
        public static final String SHOP_TYPE_09 = "STI090000000000";
        public static final String SHOP_TYPE_10 = "STI100000000000";
        public static final String SHOP_TYPE_11= "STI110000000000";
        public static final String SHOP_TYPE_12 = "STI120000000000";
        public static final String SHOP_TYPE_13 = "STI130000000000";
    }

    /**
     * Same literal as ExtraKeys.SHOP_LIST_ONE_LEVEL_SCREENING.
     */
    public static final class ScreeningKeys {
        public static final String SHOP_LIST_ONE_LEVEL_SCREENING = "shop_list_one_level_screening";
    }

    /**
     * String forms of the int codes 1 to 4 in ExtraKeys.TYPE_ONE to TYPE_FOUR.
     */
    public static final class ValueConstants {
        public static final String VALUE_ONE = "1";
        public static final String VALUE_TWO = "2";
        public static final String VALUE_THREE = "3";
        public static final String VALUE_FOUR = "4";
    }

    /**
     * Unlike the other holders this class is not static, so creating an instance would need an
     * enclosing AppConstants object. Its compile-time constants are still read as
     * AppConstants.ModeConstants.MODE_ONE without any instance.
     */
    public class ModeConstants {
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;
    }

    /**
     * Patterns for String.format, with each %s filled in order from the arguments.
     * INFO_RECOMMEND_PATH needs two arguments and the rest need one; too few arguments makes
     * String.format throw MissingFormatArgumentException. For example, String.format(HOUSE_PATH,
     * "list") gives "app/external/infoHouse/list".
     */
    public static final class ApiPath {
        public static final String YELLOW_PAGE_PATH = "app/external/yellowpage/%s";
        public static final String HOUSE_PATH = "app/external/infoHouse/%s";
        public static final String INFO_RECOMMEND_PATH = "app/external/inforecommend/%s/%s";
        public static final String BBS_PATH = "app/external/infobbs/%s";
        public static final String LOCAL_NEW_PATH = "app/external/localNew/%s";
        public static final String RECRUIT_PATH = "app/external/inforecruit/%s";
        public static final String YIYUANGOU_PATH = "app/external/yiyuangou/%s";
        public static final String SECOND_HAND_PATH = "app/external/infosecondhand/%s";
    }

    /**
     * Pay type codes run from 0 to 2 and start at zero, unlike the 1-based TYPE_ and MODE_ codes,
     * so 0 here names a pay type.
     */
    public final static class PayConfig {
        //支付类型
        public static final int PAY_TYPE_ZERO = 0;
        public static final int PAY_TYPE_ONE = 1;
        public static final int PAY_TYPE_TWO = 2;
        //appid
        public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
        public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
        public static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    }
}
