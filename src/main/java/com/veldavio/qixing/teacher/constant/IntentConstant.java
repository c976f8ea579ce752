/*
 * Key strings for Intent extras that carry values between screens. They cover payment and
 * withdrawal results, password changes, third-party login and registration data, topic and
 * personal-center navigation, and balance. Each value is its constant's name in lowercase, so two
 * keys can only collide if their names do.
 */
package com.veldavio.qixing.teacher.constant;

/**
 * Intent 常量集合
 */

public interface IntentConstant {

    String EXTRA_IS_PURCHASED = "extra_is_purchased";//是否已支付
    String EXTRA_CHANGE_PWD_TYPE = "extra_change_pwd_type";//修改密码类型
    String EXTRA_OLD_TEL_PHONE = "extra_old_tel_phone";//原本手机号
    String EXTRA_SET_NEW_PWD_PHONE = "extra_set_new_pwd_phone";//设置新密码传递的参数
    String EXTRA_IS_WITHDRAW_BALANCE = "extra_is_withdraw_balance";//是否提现成功

    String EXTRA_OPEN_ID = "extra_open_id";//第三方登录的id(唯一id)
    /**
     * A generic key with no flow tied to it here, unlike EXTRA_THREE_TYPE, which is for the
     * third-party login type.
     */
    String EXTRA_TYPE = "extra_type";
    String EXTRA_THREE_TYPE = "extra_three_type";//第三方登录的类型
    /**
     * This key and EXTRA_THREE_REGISTER_OPENID below are different strings, so the sender and the
     * receiver must use the same one.
     */
    String EXTRA_THREE_REGISTER_OPENID_REGISTER = "extra_three_register_openid_register";//第三方登录注册的openid
    String EXTRA_THREE_REGISTER_TYPE_REGISTER = "extra_three_register_type_register";//第三方登录注册openid对应类型
    String EXTRA_THREE_REGISTER_OPENID = "extra_three_register_openid";//三方授权登录注册保存openId
    String EXTRA_THREE_REGISTER_TYPE = "extra_three_register_type";//三方授权登录注册保存type
    String EXTRA_THREE_REGISTER_PHONE = "extra_three_register_phone";//注册手机号码
    /**
     * Holds the same kind of data as EXTRA_THREE_REGISTER_PHONE under a different key; the two are
     * not interchangeable.
     */
    String EXTRA_REGISTER_TELEPHONE = "extra_register_telephone";//注册手机号码
    String EXTRA_REGISTER_NICK_NAME = "extra_register_nick_name";//注册昵称
    String EXTRA_REGISTER_USER_AVATAR = "extra_register_user_avatar";//注册用户头像
    String EXTRA_REGISTER_LOGIN_PASSWORD = "extra_register_login_password";//注册登录密码
    String EXTRA_MOTIFY_USER_INFO_LABEL = "extra_motify_user_info_label";//修改用户信息

    String EXTRA_IS_GROUP = "extra_is_group";//主题详情的跳转传入
    String EXTRA_TOPIC_NAME = "extra_topic_name";//主题名称
    String EXTRA_PERSONAL_TYPE = "extra_personal_type";//用户中心的跳转传入

    String EXTRA_BALANCE = "extra_balance";//余额


}
