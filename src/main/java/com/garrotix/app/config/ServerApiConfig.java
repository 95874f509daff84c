/*
 * Holds the client's table of server endpoint addresses as string constants, with no methods and
 * no mutable state. Most entries are built by appending a controller segment and an action
 * segment, such as Demander/order_list, to the shared base main_url. The image host and the upload
 * address are spelled out whole instead. Entries are grouped by controller: Index, Demander,
 * Design, Developer, Supplier, Manage, Finance, Audit and AuditFollow, with four of them also
 * having a Child controller. Every value is a constant expression, so javac folds it into each
 * caller, and editing main_url needs callers recompiled to take effect.
 */
package com.garrotix.app.config;

/**
 * The class acts only as a namespace: every member is public static final, so callers read a value
 * such as ServerApiConfig.Demander_login directly and need no instance. main_url must stay
 * declared above every field that uses it, because Java rejects a static field initializer that
 * names a later static field by its simple name. main_url ends in a slash, so each appended path
 * starts without one; a leading slash would put two slashes into the address.
 */
public class ServerApiConfig {
    /**
     * 公共数据接口   测试
     * test_api
     */
    public static final String main_url = "https://mobile.app-backend.example/test_api/";

    /**
     * 文本网址
     */
    public static final String text_url = main_url + "Index/get_proxy";

    /**
     * 图片地址
     */
    public static final String img_url = "https://oss.app-backend.example/";

    /**
     * 上传图片
     */
    public static final String upload_img = "https://pic.app-backend.example/test_api/upload/upload_file";
    /**
     * 获取手机APP版本
     */
    public static final String Index_get_version = main_url + "Index/get_version";
    /**
     * 注册用户协议
     */
    public static final String Index_get_agreement = main_url + "Index/get_agreement";

    /**
     * 需求方接口
     * 短信验证码登录
     * loginBySms
     */
    public static final String Purchaser_Verification_Login = main_url + "Demander/loginBySms";

    /**
     * 登录短信验证码
     * sendLoginSms
     */
    public static final String Purchaser_Verification_code = main_url + "Demander/sendLoginSms";

    /**
     * 需求方登录
     * login
     */
    public static final String Purchaser_login = main_url + "Demander/login";

    /**
     * 完善资料状态
     */
    public static final String Purchaser_info_status = main_url + "Demander/info_status";

    /**
     * 忘记密码
     */
    public static final String Purchaser_password = main_url + "Demander/findPassword";

    /**
     * 忘记密码
     * 验证码
     */
    public static final String Purchaser_password_note = main_url + "Demander/sendPwdSms";

    /**
     * 子账号资料状态
     */
    public static final String PurchaserChild_info_status = main_url + "DemanderChild/info_status";
    /**
     * Demander需求方----------------------------------------------------------
     * 需求方 / 管理员
     */

    /**
     * 需求方完善资料
     * completeInfo
     */
    public static final String Demander_completeInfo = main_url + "Demander/completeInfo";

    /***
     * 查看是否已有设计公司
     */
    public static final String Manage_has_info = main_url + "Manage/has_info";

    /**
     * 个人信息
     */
    public static final String Demander_index = main_url + "Demander/index";

    /**
     * 查看协作管理团队
     */
    public static final String Demander_get_manage = main_url + "Demander/get_manage";

    /**
     * 加入协作管理团队
     * add_manage
     */
    public static final String Demander_add_manage = main_url + "Demander/add_manage";

    /**
     * 删除协作管理团队
     * delete_manage
     */
    public static final String Demander_delete_manage = main_url + "Demander/delete_manage";

    /**
     * 绑定协作设计团队
     * bind_design
     */
    public static final String Demander_bind_design = main_url + "Demander/bind_design";

    /**
     * 查看开发团队
     */
    public static final String Demander_get_developer = main_url + "Demander/get_developer";

    /**
     * 新增开发团队
     * add_develop
     */
    public static final String Demander_add_develop = main_url + "Demander/add_develop";

    /**
     * 删除开发团队
     * delete_develop
     */
    public static final String Demander_delete_develop = main_url + "Demander/delete_develop";

    /**
     * 开发团队绑定
     */
    public static final String Demander_bind_developer = main_url + "Demander/bind_developer";

    /**
     * 财务团队列表
     */
    public static final String Demander_get_finance = main_url + "Demander/get_finance";

    /**
     * 新增财务团队
     * add_finance
     */
    public static final String Demander_add_finance = main_url + "Demander/add_finance";

    /**
     * 删除财务团队
     * delete_finance
     */
    public static final String Demander_delete_finance = main_url + "Demander/delete_finance";

    /**
     * 绑定财务
     * bind_finance
     */
    public static final String Demander_bind_finance = main_url + "Demander/bind_finance";

    /**
     * 无人机列表
     * car_list
     */
    public static final String Demander_car_list = main_url + "Demander/car_list";

    /**
     * 无人机详情
     * car_detail
     */
    public static final String Demander_car_detail = main_url + "Demander/car_detail";

    /**
     * 车架类型
     * get_model
     */
    public static final String Demander_get_model = main_url + "Demander/get_model";

    /**
     * 订单列表
     * order_list
     */
    public static final String Demander_order_list = main_url + "Demander/order_list";

    /**
     * 订单详情
     * order_detail
     */
    public static final String Demander_order_detail = main_url + "Demander/order_detail";

    /**
     * 选择服务商列表
     * find_supplier
     */
    public static final String Demander_find_supplier = main_url + "Demander/find_supplier";

    /**
     * 服务商详情
     * supplier_info
     */
    public static final String Demander_supplier_info = main_url + "Demander/supplier_info";

    /**
     * 勾选服务商列表
     */
    public static final String Demander_check_user = main_url + "Demander/check_user";

    /**
     * 确认服务商
     * confirm_supplier
     */
    public static final String Demander_confirm_supplier = main_url + "Demander/confirm_supplier";

    /**
     * 初始化生成的订单列表
     * check_order
     */
    public static final String Demander_check_order = main_url + "Demander/check_order";

    /**
     * 订单详情
     * check_detail
     */
    public static final String Demander_check_detail = main_url + "Demander/check_detail";

    /**
     * 报价之前对接商品详情
     * service_info
     */
    public static final String Demander_service_info = main_url + "Demander/service_info";

    /**
     * 选择报价
     * pay_order
     */
    public static final String Demander_pay_order = main_url + "Demander/pay_order";

    /**
     * 订单报价选择详情
     * pay_order_detail
     */
    public static final String Demander_pay_order_detail = main_url + "Demander/pay_order_detail";

    /**
     * 订单采购待确认列表
     */
    public static final String Demander_wait_check = main_url + "Demander/wait_check";

    /**
     * 确认订单详情
     * wait_detail
     */
    public static final String Demander_wait_detail = main_url + "Demander/wait_detail";

    /**
     * 订单项目经理待审核列表
     * audit_list
     */
    public static final String Demander_audit_list = main_url + "Demander/audit_list";

    /**
     * 审批订单详情
     */
    public static final String Demander_audit_follow = main_url + "Demander/audit_follow";

    /**
     * 绑定审批流程
     * bind_audit
     */
    public static final String Demander_bind_audit = main_url + "Demander/bind_audit";

    /**
     * 订单支付待确认列表
     * pay_list
     */
    public static final String Demander_pay_list = main_url + "Demander/pay_list";

    /**
     * 其他费用
     */
    public static final String Demander_other_list = main_url + "Demander/other_list";

    /**
     * 支付列表详情
     * pay_detail
     */
    public static final String Demander_pay_detail = main_url + "Demander/pay_detail";

    /**
     * 获取开养机报告
     */
    public static final String Demander_complete_check = main_url + "Demander/complete_check";

    /**
     * 项目列表
     */
    public static final String Demander_project_info = main_url + "Demander/project_info";

    /**
     * 项目详情
     */
    public static final String Demander_subject_detail = main_url + "Demander/subject_detail";

    /**
     * 项目创建
     */
    public static final String Demander_create_subject = main_url + "Demander/create_subject";

    /**
     * 合同管理   成功合同列表
     */
    public static final String Demander_contract = main_url + "Demander/contract";

    /**
     * 需求方会话消息列表
     * message_list
     */
    public static final String Demander_message_list = main_url + "Demander/message_list";

    /**
     * 需求方删除消息列表
     * delete_message
     */
    public static final String Demander_delete_message = main_url + "Demander/delete_message";
    /**
     * 需求方已读消息列表
     * read_message
     */
    public static final String Demander_read_message = main_url + "Demander/read_message";

    /**
     * 需求方退出
     * log_out
     */
    public static final String Demander_log_out = main_url + "Demander/log_out";

    /**
     * DemanderChild需求方子账号----------------------------------------------------------
     * 子账号
     */

    /**
     * 子账号完善资料
     */
    public static final String DemanderChild_completeInfo = main_url + "DemanderChild/completeInfo";

    /***
     * 需求方子账号是否订单相关账号  1订单相关  2其他信息
     */
    public static final String DemanderChild_get_info = main_url + "DemanderChild/get_info";

    /**
     * 子账号个人信息
     */
    public static final String DemanderChild_index = main_url + "DemanderChild/index";

    /**
     * 子账号修改密码
     */
    public static final String DemanderChild_password = main_url + "DemanderChild/findPassword";

    /**
     * 获取修改密码短信验证码
     */
    public static final String DemanderChild_sendPwdSms = main_url + "DemanderChild/sendPwdSms";

    /**
     * 获取人员列表
     */
    public static final String DemanderChild_check_user = main_url + "DemanderChild/check_user";

    /**
     * 退出登录
     */
    public static final String DemanderChild_log_out = main_url + "DemanderChild/log_out";

    /**
     * 保存凭证
     */
    public static final String Demander_update_permission = main_url + "Demander/update_permission";

    /**
     * 查询是否绑定
     */
    public static final String Demander_getCheckRole = main_url + "Demander/getCheckRole";

    /**
     * 权限列表
     */
    public static final String Demander_get_permission = main_url + "Demander/get_permission";

    /**
     * DeveloperChild开发者子账号权限列表
     */
    public static final String DeveloperChild_get_permission = main_url + "DeveloperChild/get_permission";

    /**
     * 是否显示自定义项目经理
     */
    public static final String Demander_zdy_permission = main_url + "Demander/zdy_permission";

    /**
     * 是否显示自定义项目经理
     */
    public static final String Developer_zdy_permission = main_url + "Developer/zdy_permission";

    /**
     * 自定义注册
     */
    public static final String Supplier_add_zdy = main_url + "Supplier/add_zdy";

    /**
     * 自定义删除
     */
    public static final String Demander_delete_zdy = main_url + "Demander/delete_zdy";

    /**
     * 自定义删除
     */
    public static final String Manage_delete_zdy = main_url + "Manage/delete_zdy";

    /**
     * 自定义登录
     */
    public static final String demander_zdy_login = main_url + "DemanderChild/demander_zdy_login";

    /**
     * 自定义token
     */
    public static final String demander_zdy_token = main_url + "DemanderChild/demander_zdy_token";

    /**
     * 项目经理子账号自定义登录
     */
    public static final String DeveloperChild_developer_zdy_login = main_url + "DeveloperChild/developer_zdy_login";

    /**
     * 项目经理子账号自定义token
     */
    public static final String DeveloperChild_developer_zdy_token = main_url + "DeveloperChild/developer_zdy_token";

    /**
     * 管理子账号自定义登录
     */
    public static final String ManageChild_manage_zdy_login = main_url + "ManageChild/manage_zdy_login";

    /**
     * 管理子账号自定义token
     */
    public static final String ManageChild_manage_zdy_token = main_url + "ManageChild/manage_zdy_token";

    /**
     * DemanderChild下载驱动
     */
    public static final String DemanderChild_driver_download = main_url + "DemanderChild/driver_download";
    /**
     * ManageChild公共下载驱动
     */
    public static final String ManageChild_driver_download = main_url + "ManageChild/driver_download";

    /**
     * Resolves to main_url followed by DemanderChild/contract. It is the child-account counterpart
     * of Demander_contract and differs only in the controller segment, so the two strings reach
     * separate server actions.
     */
    public static final String DemanderChild_contract = main_url + "DemanderChild/contract";

    /**
     * 点击账号显示的信息
     */
    public static final String DemanderChild_project_info = main_url + "DemanderChild/project_info";

    /**
     * 子账号公共车架类型
     */
    public static final String DemanderChild_get_model = main_url + "DemanderChild/get_model";

    /**
     * Pairs with DemanderChild_order_detail just below, in the same way Demander_order_list pairs
     * with Demander_order_detail. Only the controller segment changes between the parent and child
     * versions.
     */
    public static final String DemanderChild_order_list = main_url + "DemanderChild/order_list";

    /**
     * Built as main_url plus DemanderChild/order_detail. As with every concatenation here, it is
     * folded at compile time, so nothing is computed at run time and the value cannot depend on
     * initialization order.
     */
    public static final String DemanderChild_order_detail = main_url + "DemanderChild/order_detail";

    /**
     * Shares the action name check_detail with Demander_check_detail, Manage_check_detail,
     * ManageChild_check_detail and others, and only the controller prefix tells them apart. When
     * copying a line to another role, change both the field name and the path segment, or the
     * field will point at the wrong controller.
     */
    public static final String DemanderChild_check_detail = main_url + "DemanderChild/check_detail";

    //下单
    public static final String DemanderChild_pay_order = main_url + "DemanderChild/pay_order";

    /**
     * 需求方采购方对接服务商详情
     * supplier_info
     */
    public static final String DemanderChild_supplier_info = main_url + "DemanderChild/supplier_info";

    /**
     * The action is pay_order_detail, not pay_detail. pay_detail is a separate constant further
     * down for the same DemanderChild controller, and the two strings lead to different actions.
     */
    public static final String DemanderChild_pay_order_detail = main_url + "DemanderChild/pay_order_detail";
    //采购确认订单
    public static final String DemanderChild_order_complete = main_url + "DemanderChild/order_complete";

    /**
     * Resolves to main_url plus DemanderChild/other_list. It is the child-account form of
     * Demander_other_list and shares its action name.
     */
    public static final String DemanderChild_other_list = main_url + "DemanderChild/other_list";

    /**
     * Resolves to main_url plus DemanderChild/pay_list. The string is sent exactly as written, so
     * the controller segment keeps the same DemanderChild capitalization as its neighbours;
     * changing the case here alone would make it differ from every other child entry.
     */
    public static final String DemanderChild_pay_list = main_url + "DemanderChild/pay_list";

    /**
     * The detail action paired with DemanderChild_pay_list above. It has the same action name as
     * SupplierChild_pay_detail, ManageChild_pay_detail and the parent-side pay_detail constants,
     * which differ only by controller.
     */
    public static final String DemanderChild_pay_detail = main_url + "DemanderChild/pay_detail";

    /**
     * Resolves to main_url plus DemanderChild/car_list. Every role in this table has its own
     * car_list constant: Demander, Design, Developer, DeveloperChild, SupplierChild, Supplier,
     * Manage, ManageChild, Finance, Audit and AuditFollow.
     */
    public static final String DemanderChild_car_list = main_url + "DemanderChild/car_list";

    /**
     * The detail counterpart of DemanderChild_car_list. Its action name car_detail recurs under
     * each controller listed beside the car_list entries.
     */
    public static final String DemanderChild_car_detail = main_url + "DemanderChild/car_detail";

    /**
     * The child-account form of Demander_create_subject, resolving to main_url plus
     * DemanderChild/create_subject.
     */
    public static final String DemanderChild_create_subject = main_url + "DemanderChild/create_subject";

    /**
     * Resolves to main_url plus DemanderChild/subject_detail. The same action name appears under
     * Demander, Design, Developer, DeveloperChild, SupplierChild, Supplier, Manage, ManageChild,
     * Audit and AuditFollow.
     */
    public static final String DemanderChild_subject_detail = main_url + "DemanderChild/subject_detail";

    //支付待确认列表
    public static final String DemanderChild_wait_check = main_url + "DemanderChild/wait_check";
    //确认支付详情
    public static final String DemanderChild_wait_detail = main_url + "DemanderChild/wait_detail";
    //采购待确认详情
    public static final String DemanderChild_pay_check = main_url + "DemanderChild/pay_check";

    /**
     * Resolves to main_url plus DemanderChild/check_order. It mirrors Demander_check_order, and
     * its detail action is DemanderChild_check_detail, declared earlier rather than beside it.
     */
    public static final String DemanderChild_check_order = main_url + "DemanderChild/check_order";

    //设计待审核流程
    public static final String DemanderChild_audit_list = main_url + "DemanderChild/audit_list";
    //详情
    public static final String DemanderChild_audit_follow = main_url + "DemanderChild/audit_follow";

    /**
     * The DemanderChild controller has both subject_list here and project_info above. They are
     * distinct strings, so they name different actions even though both sit in the project area of
     * this class.
     */
    public static final String DemanderChild_subject_list = main_url + "DemanderChild/subject_list";

    /**
     * DemanderChild 开养机报告完成列表
     */
    public static final String DemanderChild_complete_check = main_url + "DemanderChild/complete_check";

    /**
     * DemanderChild  子账号消息
     * message_list
     */
    public static final String DemanderChild_message_list = main_url + "DemanderChild/message_list";

    /**
     * DemanderChild  子账号已读消息
     * read_message
     */
    public static final String DemanderChild_read_message = main_url + "DemanderChild/read_message";
    /**
     * DemanderChild  子账号删除消息
     * delete_message
     */
    public static final String DemanderChild_delete_message = main_url + "DemanderChild/delete_message";

    /**
     * Resolves to main_url plus DemanderChild/bind_audit. It is the child form of
     * Demander_bind_audit.
     */
    public static final String DemanderChild_bind_audit = main_url + "DemanderChild/bind_audit";

    /**
     * Its parent-side twin, Demander_bind_audit_follow, sits in the later Demander block rather
     * than next to Demander_bind_audit. To find matching pairs, search by action name across the
     * whole class rather than by position.
     */
    public static final String DemanderChild_bind_audit_follow = main_url + "DemanderChild/bind_audit_follow";

    //完成服务列表
    public static final String DemanderChild_complete_detail = main_url + "DemanderChild/complete_detail";

    /**
     * 添加某个模块的子账号
     * add_develop
     */
    public static final String DemanderChild_add_develop = main_url + "DemanderChild/add_develop";

    /**
     * 获取某个模块的子账号
     */
    public static final String DemanderChild_get_developer = main_url + "DemanderChild/get_developer";

    /**
     * 获取团队下的关联的子账号
     */
    public static final String DemanderChild_get_manage = main_url + "DemanderChild/get_manage";

    /**
     * 删除
     */
    public static final String DemanderChild_delete_develop = main_url + "DemanderChild/delete_develop";

    /**
     * 绑定流程
     */
    public static final String DemanderChild_bind_developer = main_url + "DemanderChild/bind_developer";
    /**
     * DemanderChild添加协作设计团队的子账号
     */
    public static final String DemanderChild_add_manage = main_url + "DemanderChild/add_manage";
    /**
     * 子账号协作设计团的子账号
     */
    public static final String DemanderChild_bind_design = main_url + "DemanderChild/bind_design";

    /**
     * 子账号获取是否有管理权限
     */
    public static final String DemanderChild_getCheckRole = main_url + "DemanderChild/getCheckRole";

    /**
     * 采购方项目经理为自定义时的子账号
     */
    public static final String DemanderChild_add_finance = main_url + "DemanderChild/add_finance";

    /**
     * 采购方项目经理为自定义时的子账号
     */
    public static final String DemanderChild_get_finance = main_url + "DemanderChild/get_finance";

    /**
     * 采购方项目经理为自定义时的子账号
     */
    public static final String DemanderChild_delete_finance = main_url + "DemanderChild/delete_finance";

    /**
     * 采购方关联开发项目经理的自定义子账号
     */
    public static final String DemanderChild_bind_finance = main_url + "DemanderChild/bind_finance";

    /**
     * 自定义注册
     */
    public static final String Demander_add_zdy = main_url + "Demander/add_zdy";

    /**
     * 获取我的设计团队的任务列表
     */
    public static final String Design_subject_list = main_url + "Design/subject_list";
    /**
     * 获取我的设计团队的订单列表
     */
    public static final String Design_order_list = main_url + "Design/order_list";
    /**
     * 获取我的设计团队的详情
     */
    public static final String Design_order_detail = main_url + "Design/order_detail";

    /**
     * 获取我的设计团队的架构师列表
     */
    public static final String Design_type_list = main_url + "Design/type_list";

    /**
     * 获取我的设计团队的架构师列表详情
     */
    public static final String Design_type_detail = main_url + "Design/type_detail";

    /**
     * 删除架构师类型
     */
    public static final String Design_delete_type = main_url + "Design/delete_type";

    /**
     * 编辑架构师类型
     */
    public static final String Design_edit_type = main_url + "Design/edit_type";

    /**
     * 添加架构师类型
     */
    public static final String Design_add_type = main_url + "Design/add_type";

    /**
     * 设计
     * Design----------------------------------------------------------
     * 个人信息
     */
    public static final String Design_index = main_url + "Design/index";

    /**
     * 开养机列表
     * car_list
     */
    public static final String Design_car_list = main_url + "Design/car_list";

    /**
     * 开养机详情
     * car_detail
     */
    public static final String Design_car_detail = main_url + "Design/car_detail";

    /**
     * 设计 项目详情
     * subject_detail
     */
    public static final String Design_subject_detail = main_url + "Design/subject_detail";

    /**
     * 设计公司完善资料
     * completeInfo
     */
    public static final String Design_completeInfo = main_url + "Design/completeInfo";

    /**
     * 设计消息列表
     * message_list
     */
    public static final String Design_message_list = main_url + "Design/message_list";

    /**
     * 删除消息
     * delete_message
     */
    public static final String Design_delete_message = main_url + "Design/delete_message";

    /**
     * 已读消息
     * read_message
     */
    public static final String Design_read_message = main_url + "Design/read_message";

    /**
     * 设计公司服务商信息接口
     * service_info
     */
    public static final String Design_service_info = main_url + "Design/service_info";

    /**
     * 个人信息
     * my_info
     */
    public static final String Design_my_info = main_url + "Design/my_info";

    /**
     * 团队
     * Developer----------------------------------------------------------
     * 团队  开发团队
     */

    /**
     * 查看某个模块的子账号
     */
    public static final String Developer_get_supplier = main_url + "Developer/get_supplier";

    /**
     * 添加某个模块的子账号
     */
    public static final String Developer_add_user = main_url + "Developer/add_user";

    /**
     * 删除
     */
    public static final String Developer_delete_user = main_url + "Developer/delete_user";

    /**
     * Resolves to main_url plus Developer/goods_user. The same action name also exists as
     * Manage_goods_user, ManageChild_goods_user and DeveloperChild_goods_user.
     */
    public static final String Developer_goods_user = main_url + "Developer/goods_user";

    /**
     * 获取需求方的地址信息
     */
    public static final String Developer_get_address = main_url + "Developer/get_address";

    /**
     * 获取service 内容
     * service_info
     */
    public static final String Developer_service_info = main_url + "Developer/service_info";

    /**
     * 获取某个项目内容
     * get_subject
     */
    public static final String Developer_get_subject = main_url + "Developer/get_subject";

    /**
     * 获取接项
     * 项目列表
     * subject_list
     */
    public static final String Developer_subject_list = main_url + "Developer/subject_list";

    /**
     * 获取接项详情
     * 项目详情
     * subject_detail
     */
    public static final String Developer_subject_detail = main_url + "Developer/subject_detail";

    /**
     * 报价确认
     * price_check
     */
    public static final String Developer_price_check = main_url + "Developer/price_check";

    /**
     * 添加垂询业务员  添加开发团队子账号
     */
    public static final String Developer_add_engineer = main_url + "Developer/add_engineer";

    /**
     * 删除垂询业务员  删除开发团队子账号
     * delete_engineer
     */
    public static final String Developer_delete_engineer = main_url + "Developer/delete_engineer";

    /**
     * 获取垂询业务员名单  获取协作开发团队子账号
     * engineer_list
     */
    public static final String Developer_engineer_list = main_url + "Developer/engineer_list";

    /**
     * 修改垂询业务员  修改开发团队子账号
     */
    public static final String Developer_update_engineer = main_url + "Developer/update_engineer";

    /**
     * 创建垂询订单
     * create_order
     */
    public static final String Developer_create_order = main_url + "Developer/create_order";

    /**
     * 架构师类型删除
     * delete_type
     */
    public static final String Developer_delete_type = main_url + "Developer/delete_type";

    /**
     * 架构师类型添加
     * add_type
     */
    public static final String Developer_add_type = main_url + "Developer/add_type";

    /**
     * 查看开发团队是否相同
     */
    public static final String Developer_develop_type = main_url + "Developer/develop_type";

    /**
     * Developer开养机列表
     */
    public static final String Developer_car_list = main_url + "Developer/car_list";
    /**
     * Developer开养机详情
     */
    public static final String Developer_car_detail = main_url + "Developer/car_detail";

    /**
     * 开发待确认的订单列表
     */
    public static final String Developer_order_list = main_url + "Developer/order_list";

    /**
     * 开发待确认的订单详情
     */
    public static final String Developer_developerCheckPrice = main_url + "Developer/developerCheckPrice";

    /**
     * 判断是否有权限  1为可编辑
     */
    public static final String Developer_has_info = main_url + "Developer/has_info";

    /**
     * DeveloperChild==========
     * 查看某个模块的子账号
     */
    public static final String DeveloperChild_get_supplier = main_url + "DeveloperChild/get_supplier";

    /**
     * 添加某个模块的子账号
     */
    public static final String DeveloperChild_add_user = main_url + "DeveloperChild/add_user";

    /**
     * 删除
     */
    public static final String DeveloperChild_delete_user = main_url + "DeveloperChild/delete_user";

    /**
     * 获取需求方的地址信息
     */
    public static final String DeveloperChild_get_address = main_url + "DeveloperChild/get_address";

    /**
     * 获取service 内容
     * service_info
     */
    public static final String DeveloperChild_service_info = main_url + "DeveloperChild/service_info";

    /**
     * 获取某个项目内容
     * get_subject
     */
    public static final String DeveloperChild_get_subject = main_url + "DeveloperChild/get_subject";

    /**
     * 获取接项
     * 项目列表
     * subject_list
     */
    public static final String DeveloperChild_subject_list = main_url + "DeveloperChild/subject_list";

    /**
     * 获取接项详情
     * 项目详情
     * subject_detail
     */
    public static final String DeveloperChild_subject_detail = main_url + "DeveloperChild/subject_detail";

    /**
     * 报价确认
     * price_check
     */
    public static final String DeveloperChild_price_check = main_url + "DeveloperChild/price_check";

    /**
     * 添加垂询业务员  添加开发团队子账号
     */
    public static final String DeveloperChild_add_engineer = main_url + "DeveloperChild/add_engineer";

    /**
     * 删除垂询业务员  删除开发团队子账号
     * delete_engineer
     */
    public static final String DeveloperChild_delete_engineer = main_url + "DeveloperChild/delete_engineer";

    /**
     * 获取垂询业务员名单  获取协作开发团队子账号
     * engineer_list
     */
    public static final String DeveloperChild_engineer_list = main_url + "DeveloperChild/engineer_list";

    /**
     * 修改垂询业务员  修改开发团队子账号
     */
    public static final String DeveloperChild_update_engineer = main_url + "DeveloperChild/update_engineer";

    /**
     * 创建垂询订单
     * create_order
     */
    public static final String DeveloperChild_create_order = main_url + "DeveloperChild/create_order";

    /**
     * 架构师类型删除
     * delete_type
     */
    public static final String DeveloperChild_delete_type = main_url + "DeveloperChild/delete_type";

    /**
     * 架构师类型添加
     * add_type
     */
    public static final String DeveloperChild_add_type = main_url + "DeveloperChild/add_type";

    /**
     * 子账号个人信息
     */
    public static final String DeveloperChild_index = main_url + "DeveloperChild/index";
    /**
     * 子账号修改密码
     */
    public static final String DeveloperChild_findPassword = main_url + "DeveloperChild/findPassword";

    /**
     * 获取修改密码短信验证码
     */
    public static final String DeveloperChild_sendPwdSms = main_url + "DeveloperChild/sendPwdSms";
    /**
     * 退出登录
     */
    public static final String DeveloperChild_log_out = main_url + "DeveloperChild/log_out";

    /**
     * Placed among the DeveloperChild message entries. Its parent-side form, Developer_get_model,
     * is declared in the later Developer block, next to Developer_getAllModel, which is a separate
     * action.
     */
    public static final String DeveloperChild_get_model = main_url + "DeveloperChild/get_model";
    /**
     * DeveloperChild 子账号消息
     * message_list
     */
    public static final String DeveloperChild_message_list = main_url + "DeveloperChild/message_list";

    /**
     * DeveloperChild  子账号已读消息
     * read_message
     */
    public static final String DeveloperChild_read_message = main_url + "DeveloperChild/read_message";
    /**
     * DeveloperChild  子账号删除消息
     * delete_message
     */
    public static final String DeveloperChild_delete_message = main_url + "DeveloperChild/delete_message";

    /**
     * SupplierChild------------------------------------------------------------------------------------------
     * 自定义登录
     */
    public static final String supplier_zdy_login = main_url + "SupplierChild/supplier_zdy_login";

    /**
     * 自定义token
     */
    public static final String supplier_zdy_token = main_url + "SupplierChild/supplier_zdy_token";

    /**
     * 子账号个人信息
     */
    public static final String SupplierChild_index = main_url + "SupplierChild/index";

    /**
     * 车架类型
     */
    public static final String SupplierChild_get_model = main_url + "SupplierChild/get_model";

    /**
     * 提交报价
     */
    public static final String SupplierChild_quote = main_url + "SupplierChild/quote";

    /**
     * 订单列表接口
     */
    public static final String SupplierChild_order_list = main_url + "SupplierChild/order_list";

    /**
     * 详情接口
     */
    public static final String SupplierChild_order_detail = main_url + "SupplierChild/order_detail";

    /**
     * 报价之前对接商品详情
     * service_info
     */
    public static final String SupplierChild_service_info = main_url + "SupplierChild/service_info";

    /**
     * 是否接单
     */
    public static final String SupplierChild_is_accept = main_url + "SupplierChild/is_accept";

    /**
     * 我要接单
     */
    public static final String SupplierChild_accept_order = main_url + "SupplierChild/accept_order";

    /**
     * 服务商查询订单车的详情车架型号
     * order_model
     */
    public static final String SupplierChild_order_model = main_url + "SupplierChild/order_model";

    /**
     * 服务商填写/确认车架信息
     * order_attr
     */
    public static final String SupplierChild_order_attr = main_url + "SupplierChild/order_attr";

    /**
     * 服务商上传开养机报告
     * commit_check
     */
    public static final String SupplierChild_commit_check = main_url + "SupplierChild/commit_check";

    /**
     * 查看合同详情
     * contract
     */
    public static final String SupplierChild_contract = main_url + "SupplierChild/contract";

    /**
     * 查看回款详情
     */
    public static final String SupplierChild_pay_detail = main_url + "SupplierChild/pay_detail";

    /**
     * 提交台账管理列表
     */
    public static final String SupplierChild_commit_backstage = main_url + "SupplierChild/commit_backstage";

    /**
     * 中标列表
     */
    public static final String SupplierChild_card_list = main_url + "SupplierChild/card_list";

    /**
     * 提交付款申请
     */
    public static final String SupplierChild_commit_pay = main_url + "SupplierChild/commit_pay";

    /**
     * 中标详情
     */
    public static final String SupplierChild_card_detail = main_url + "SupplierChild/card_detail";

    /**
     * 添加/编辑中标
     */
    public static final String SupplierChild_addOrEditCard = main_url + "SupplierChild/addOrEditCard";

    /**
     * 回款列表
     */
    public static final String SupplierChild_pay_list = main_url + "SupplierChild/pay_list";

    /**
     * 项目列表
     * project_list
     */
    public static final String SupplierChild_project_list = main_url + "SupplierChild/project_list";

    /**
     * 项目详情
     */
    public static final String SupplierChild_subject_detail = main_url + "SupplierChild/subject_detail";

    /**
     * 创建一个项目
     */
    public static final String SupplierChild_add_project = main_url + "SupplierChild/add_project";

    /**
     * 编辑一个项目
     */
    public static final String SupplierChild_edit_project = main_url + "SupplierChild/edit_project";

    /**
     * 删除一个项目
     */
    public static final String SupplierChild_delete_project = main_url + "SupplierChild/delete_project";

    /**
     * 服务商的项目
     */
    public static final String SupplierChild_find_subject = main_url + "SupplierChild/find_subject";

    /**
     * 子账号设置退出登录
     */
    public static final String SupplierChild_log_out = main_url + "SupplierChild/log_out";

    /**
     * 查看子账号的权限
     */
    public static final String SupplierChild_get_permission = main_url + "SupplierChild/get_permission";

    /**
     * 获取系统消息列表接口
     */
    public static final String SupplierChild_message_list = main_url + "SupplierChild/message_list";

    /**
     * 删除系统消息通知
     */
    public static final String SupplierChild_delete_message = main_url + "SupplierChild/delete_message";

    /**
     * 系统消息通知已读
     */
    public static final String SupplierChild_read_message = main_url + "SupplierChild/read_message";
    /**
     * 无人机列表
     * car_list
     */
    public static final String SupplierChild_car_list = main_url + "SupplierChild/car_list";

    /**
     * 无人机详情
     * car_detail
     */
    public static final String SupplierChild_car_detail = main_url + "SupplierChild/car_detail";

    /**
     * Resolves to main_url plus SupplierChild/tip. The parent-side Supplier_tip is declared in the
     * Supplier block near the end of the class.
     */
    public static final String SupplierChild_tip = main_url + "SupplierChild/tip";

    /**
     * Resolves to main_url plus SupplierChild/remark. It matches Supplier_remark in the later
     * Supplier block.
     */
    public static final String SupplierChild_remark = main_url + "SupplierChild/remark";

    /**
     * SupplierChild has both project_list and subject_list. The two strings differ, so switching
     * one for the other sends the request to a different action.
     */
    public static final String SupplierChild_subject_list = main_url + "SupplierChild/subject_list";

    /**
     * Manage------------------------------------------------------------------------------------------
     * 管理
     */

    /**
     * 是否显示自定义项目经理
     */
    public static final String Manage_zdy_permission = main_url + "Manage/zdy_permission";

    /**
     * 设备列表
     * car_list
     */
    public static final String Manage_car_list = main_url + "Manage/car_list";

    /**
     * 设备详情
     * car_detail
     */
    public static final String Manage_car_detail = main_url + "Manage/car_detail";

    /**
     * 管理会话消息列表
     * message_list
     */
    public static final String Manage_message_list = main_url + "Manage/message_list";

    /**
     * 管理方删除消息
     * delete_message
     */
    public static final String Manage_delete_message = main_url + "Manage/delete_message";

    /**
     * 管理方已读消息
     * read_message
     */
    public static final String Manage_read_message = main_url + "Manage/read_message";

    /**
     * 管理退出登录操作
     */
    public static final String Manage_log_out = main_url + "Manage/log_out";

    /**
     * 管理待确认的订单列表
     */
    public static final String Manage_order_list = main_url + "Manage/order_list";

    /***
     *  创建垂询员
     */
    public static final String Manage_add_engineer = main_url + "Manage/add_engineer";

    /**
     * 删除垂询员
     */
    public static final String Manage_delete_engineer = main_url + "Manage/delete_engineer";

    /**
     * 获取垂询员列表
     */
    public static final String Manage_engineer_list = main_url + "Manage/engineer_list";

    /**
     * 更新垂询员
     */
    public static final String Manage_update_engineer = main_url + "Manage/update_engineer";

    /**
     * 首页商品接口
     */
    public static final String Manage_goods_user = main_url + "Manage/goods_user";

    /**
     * 服务商详情
     */
    public static final String Manage_service_info = main_url + "Manage/service_info";

    /**
     * 订单详情
     */
    public static final String Manage_order_detail = main_url + "Manage/order_detail";

    /**
     * 选择需求方
     */
    public static final String Manage_check_order = main_url + "Manage/check_order";

    /**
     * 服务商详情
     */
    public static final String Manage_check_detail = main_url + "Manage/check_detail";

    /**
     * Resolves to main_url plus Manage/wait_check, the Manage form of the wait_check action that
     * Demander, DemanderChild, ManageChild and Finance also define.
     */
    public static final String Manage_wait_check = main_url + "Manage/wait_check";

    /**
     * The detail action paired with Manage_wait_check. It follows the list-then-detail naming used
     * throughout the class.
     */
    public static final String Manage_wait_detail = main_url + "Manage/wait_detail";

    /**
     * 公共催办
     */
    public static final String Manage_price_check = main_url + "Manage/price_check";

    /**
     * 公共报价催办
     */
    public static final String Manage_order_complete = main_url + "Manage/order_complete";

    /**
     * 公共开养机列表
     */
    public static final String Manage_complete_check = main_url + "Manage/complete_check";

    /**
     * 公共开养机是否确定提交
     */
    public static final String Manage_complete_detail = main_url + "Manage/complete_detail";

    /**
     * 公共确认提交款信息
     */
    public static final String Manage_pay_check = main_url + "Manage/pay_check";

    /**
     * 公共回款列表
     */
    public static final String Manage_pay_list = main_url + "Manage/pay_list";

    /**
     * 公共回款列表详情
     */
    public static final String Manage_pay_detail = main_url + "Manage/pay_detail";

    /**
     * 编辑团队修改信息
     */
    public static final String Manage_completeInfo = main_url + "Manage/completeInfo";

    /**
     * 项目列表
     */
    public static final String Manage_subject_list = main_url + "Manage/subject_list";

    /**
     * Resolves to main_url plus Manage/subject_detail. It pairs with Manage_subject_list just
     * above.
     */
    public static final String Manage_subject_detail = main_url + "Manage/subject_detail";

    /**
     * Resolves to main_url plus Manage/get_permission. Manage_update_permission just below uses
     * the same controller with the update_permission action.
     */
    public static final String Manage_get_permission = main_url + "Manage/get_permission";

    /**
     * 保存权限
     */
    public static final String Manage_update_permission = main_url + "Manage/update_permission";

    /**
     * 管理子账号的退出登陆操作
     */
    public static final String ManageChild_log_out = main_url + "ManageChild/log_out";

    /**
     * Resolves to main_url plus ManageChild/pay_detail. It is declared ahead of
     * ManageChild_pay_list, the reverse of the list-then-detail order used elsewhere; the order of
     * the declarations has no effect on the values.
     */
    public static final String ManageChild_pay_detail = main_url + "ManageChild/pay_detail";

    /**
     * The ManageChild form of Manage_order_list; its detail action, ManageChild_order_detail, is
     * declared further down in this group.
     */
    public static final String ManageChild_order_list = main_url + "ManageChild/order_list";

    /**
     * ============完成待审核的接口
     */
    public static final String ManageChild_wait_check = main_url + "ManageChild/wait_check";
    /**
     * The detail action for ManageChild_wait_check above, resolving to main_url plus
     * ManageChild/wait_detail.
     */
    public static final String ManageChild_wait_detail = main_url + "ManageChild/wait_detail";
    /**
     * Resolves to main_url plus ManageChild/check_order. It matches Manage_check_order except for
     * the Child suffix on the controller segment.
     */
    public static final String ManageChild_check_order = main_url + "ManageChild/check_order";
    /**
     * The detail action for ManageChild_check_order. Its action name is shared with several other
     * controllers, so the controller segment is the only thing that routes it here.
     */
    public static final String ManageChild_check_detail = main_url + "ManageChild/check_detail";

    /***
     * 子账号开养机列表
     */
    public static final String ManageChild_complete_check = main_url + "ManageChild/complete_check";

    /**
     * 子账号开养机详情
     */
    public static final String ManageChild_complete_detail = main_url + "ManageChild/complete_detail";

    /**
     * Resolves to main_url plus ManageChild/car_list. It is the ManageChild copy of
     * Manage_car_list.
     */
    public static final String ManageChild_car_list = main_url + "ManageChild/car_list";

    /**
     * Resolves to main_url plus ManageChild/car_detail, the detail action for
     * ManageChild_car_list.
     */
    public static final String ManageChild_car_detail = main_url + "ManageChild/car_detail";

    /**
     * Resolves to main_url plus ManageChild/subject_list, mirroring Manage_subject_list.
     */
    public static final String ManageChild_subject_list = main_url + "ManageChild/subject_list";

    /**
     * The detail action for ManageChild_subject_list, resolving to main_url plus
     * ManageChild/subject_detail.
     */
    public static final String ManageChild_subject_detail = main_url + "ManageChild/subject_detail";

    /**
     * Resolves to main_url plus ManageChild/pay_list. Its detail action, ManageChild_pay_detail,
     * is declared earlier in this group.
     */
    public static final String ManageChild_pay_list = main_url + "ManageChild/pay_list";

    /**
     * Resolves to main_url plus ManageChild/order_detail. It pairs with ManageChild_order_list,
     * declared earlier.
     */
    public static final String ManageChild_order_detail = main_url + "ManageChild/order_detail";

    /**
     * Resolves to main_url plus ManageChild/pay_check. The same action name exists for Manage,
     * Demander, Developer, DeveloperChild, Finance, Audit and AuditFollow.
     */
    public static final String ManageChild_pay_check = main_url + "ManageChild/pay_check";

    /**
     * The ManageChild copy of Manage_goods_user, resolving to main_url plus
     * ManageChild/goods_user.
     */
    public static final String ManageChild_goods_user = main_url + "ManageChild/goods_user";

    /**
     * 我是否被邀请到一个协作项目组
     */
    public static final String Supplier_is_accept = main_url + "Supplier/is_accept";

    /**
     * Resolves to main_url plus Supplier/pay_list. It is declared apart from the main Supplier
     * block further down, where Supplier_pay_detail sits.
     */
    public static final String Supplier_pay_list = main_url + "Supplier/pay_list";

    /**
     * Resolves to main_url plus Supplier/get_permission. The matching update action is the field
     * named update_permission, which carries no Supplier prefix in its name.
     */
    public static final String Supplier_get_permission = main_url + "Supplier/get_permission";

    /**
     * 供应方账号登录
     */
    public static final String Supplier_sendLoginSms = main_url + "Supplier/sendLoginSms";
    /**
     * Paired with Supplier_sendLoginSms just above. Both point at the Supplier controller and
     * differ only in the action segment.
     */
    public static final String Supplier_loginBySms = main_url + "Supplier/loginBySms";

    /**
     * 开发团队账号登录
     */
    public static final String Developer_sendLoginSms = main_url + "Developer/sendLoginSms";
    /**
     * Paired with Developer_sendLoginSms above, resolving to main_url plus Developer/loginBySms.
     */
    public static final String Developer_loginBySms = main_url + "Developer/loginBySms";

    /**
     * 设备制造商
     */
    public static final String Manage_sendLoginSms = main_url + "Manage/sendLoginSms";
    /**
     * Paired with Manage_sendLoginSms above, resolving to main_url plus Manage/loginBySms.
     */
    public static final String Manage_loginBySms = main_url + "Manage/loginBySms";

    /**
     * 国内设计单位
     */
    public static final String Design_sendLoginSms = main_url + "Design/sendLoginSms";
    /**
     * Paired with Design_sendLoginSms above, resolving to main_url plus Design/loginBySms.
     */
    public static final String Design_loginBySms = main_url + "Design/loginBySms";

    /**
     * 第三方检验机构
     */
    public static final String Audit_sendLoginSms = main_url + "Audit/sendLoginSms";
    /**
     * Paired with Audit_sendLoginSms above. The AuditFollow controller has its own loginBySms and
     * sendLoginSms constants at the end of the class, which are separate strings.
     */
    public static final String Audit_loginBySms = main_url + "Audit/loginBySms";

    /**
     * The Developer controller has both user_index here and index, in Developer_index. These are
     * different actions, so choose the field by its exact suffix.
     */
    public static final String Developer_user_index = main_url + "Developer/user_index";
    /**
     * Resolves to main_url plus Developer/completeInfo. The action name is camelCase, unlike most
     * snake_case actions, so it must be copied exactly.
     */
    public static final String Developer_completeInfo = main_url + "Developer/completeInfo";

    /**
     * Resolves to main_url plus Supplier/user_index. It is distinct from Supplier_index in the
     * Supplier block below.
     */
    public static final String Supplier_user_index = main_url + "Supplier/user_index";
    /**
     * Resolves to main_url plus Supplier/completeInfo, with the same camelCase action name used by
     * Demander, Design, Developer, Manage, Audit and AuditFollow.
     */
    public static final String Supplier_completeInfo = main_url + "Supplier/completeInfo";

    /**
     * Resolves to main_url plus Supplier/car_list, the parent-side form of SupplierChild_car_list.
     */
    public static final String Supplier_car_list = main_url + "Supplier/car_list";
    /**
     * The detail action paired with Supplier_car_list.
     */
    public static final String Supplier_car_detail = main_url + "Supplier/car_detail";


    /**
     * Manage has my_info here and both index and user_index elsewhere. All three are separate
     * action strings.
     */
    public static final String Manage_my_info = main_url + "Manage/my_info";
    /**
     * Resolves to main_url plus Manage/index.
     */
    public static final String Manage_index = main_url + "Manage/index";

    /**
     * Resolves to main_url plus Design/user_index. It differs from Design_index and
     * Design_my_info, which are declared earlier.
     */
    public static final String Design_user_index = main_url + "Design/user_index";

    /**
     * Resolves to main_url plus Audit/user_index. Audit also has index and my_info, each as its
     * own constant.
     */
    public static final String Audit_user_index = main_url + "Audit/user_index";
    /**
     * Resolves to main_url plus Audit/completeInfo, keeping the camelCase action spelling.
     */
    public static final String Audit_completeInfo = main_url + "Audit/completeInfo";
    /**
     * Resolves to main_url plus Audit/index.
     */
    public static final String Audit_index = main_url + "Audit/index";
    /**
     * Resolves to main_url plus Finance/user_index. Finance_index just below is a separate action.
     */
    public static final String Finance_user_index = main_url + "Finance/user_index";

    /**
     * Resolves to main_url plus Finance/index.
     */
    public static final String Finance_index = main_url + "Finance/index";
    /**
     * Resolves to main_url plus Finance/service_info. It shares the service_info action name with
     * most other controllers here.
     */
    public static final String Finance_service_info = main_url + "Finance/service_info";
    /**
     * Resolves to main_url plus Audit/service_info. It is declared among the Finance lines but
     * routes to the Audit controller, as its path segment shows.
     */
    public static final String Audit_service_info = main_url + "Audit/service_info";

    /**
     * Resolves to main_url plus Supplier/add_other. Its update counterpart, Supplier_update_other,
     * appears in the Supplier block below.
     */
    public static final String Supplier_add_other = main_url + "Supplier/add_other";

    /**
     * Resolves to main_url plus Supplier/delete_other. It mirrors SupplierChild_delete_other.
     */
    public static final String Supplier_delete_other = main_url + "Supplier/delete_other";

    /**
     * 需求方
     */
    public static final String Demander_bind_audit_follow = main_url + "Demander/bind_audit_follow";
    /**
     * Resolves to main_url plus Demander/bind_manage. It joins the bind_* family declared earlier
     * for Demander: bind_design, bind_developer, bind_finance and bind_audit.
     */
    public static final String Demander_bind_manage = main_url + "Demander/bind_manage";
    /**
     * Resolves to main_url plus Demander/complete_detail, the detail partner of
     * Demander_complete_check declared earlier.
     */
    public static final String Demander_complete_detail = main_url + "Demander/complete_detail";
    /**
     * Resolves to main_url plus Demander/design_list. DemanderChild_design_list is its
     * child-account form.
     */
    public static final String Demander_design_list = main_url + "Demander/design_list";
    /**
     * One of many driver_download constants, each a separate string per controller, including
     * DemanderChild, ManageChild, Design, Developer, DeveloperChild, Manage, Supplier,
     * SupplierChild, Finance, Audit and AuditFollow.
     */
    public static final String Demander_driver_download = main_url + "Demander/driver_download";
    /**
     * Resolves to main_url plus Demander/get_info. It is the parent-side match of
     * DemanderChild_get_info.
     */
    public static final String Demander_get_info = main_url + "Demander/get_info";
    /**
     * Resolves to main_url plus Demander/order_complete.
     */
    public static final String Demander_order_complete = main_url + "Demander/order_complete";
    /**
     * Each role names this action after itself: ownerCheckPrice here, developerCheckPrice under
     * Developer, and manageCheckPrice under Manage and Finance. Their path strings differ, so one
     * field cannot stand in for another.
     */
    public static final String Demander_ownerCheckPrice = main_url + "Demander/ownerCheckPrice";
    /**
     * Resolves to main_url plus Demander/pay_check.
     */
    public static final String Demander_pay_check = main_url + "Demander/pay_check";
    /**
     * Resolves to main_url plus Demander/price_check. DemanderChild, Developer, DeveloperChild,
     * Manage, ManageChild, Finance, Audit and AuditFollow each have their own.
     */
    public static final String Demander_price_check = main_url + "Demander/price_check";
    /**
     * Resolves to main_url plus Demander/register. Demander_sendRegSms just below is the separate
     * action for the registration code.
     */
    public static final String Demander_register = main_url + "Demander/register";
    /**
     * The Reg infix separates this action from the other SMS actions of the Demander controller:
     * sendLoginSms and sendPwdSms are different strings.
     */
    public static final String Demander_sendRegSms = main_url + "Demander/sendRegSms";
    /**
     * Resolves to main_url plus Demander/subject_list. Demander also has project_info, a distinct
     * action.
     */
    public static final String Demander_subject_list = main_url + "Demander/subject_list";
    /**
     * Resolves to main_url plus Demander/update_info. It is separate from Demander_completeInfo,
     * which is declared earlier.
     */
    public static final String Demander_update_info = main_url + "Demander/update_info";
    /**
     * Resolves to main_url plus Demander/user_index. Demander_index, declared earlier, is a
     * different action.
     */
    public static final String Demander_user_index = main_url + "Demander/user_index";

    /**
     * 需求方子账号
     */
    public static final String DemanderChild_bind_manage = main_url + "DemanderChild/bind_manage";
    /**
     * Resolves to main_url plus DemanderChild/confirm_supplier, the child form of
     * Demander_confirm_supplier.
     */
    public static final String DemanderChild_confirm_supplier = main_url + "DemanderChild/confirm_supplier";
    /**
     * Resolves to main_url plus DemanderChild/delete_manage, matching Demander_delete_manage.
     */
    public static final String DemanderChild_delete_manage = main_url + "DemanderChild/delete_manage";
    /**
     * The child form of Demander_design_list.
     */
    public static final String DemanderChild_design_list = main_url + "DemanderChild/design_list";
    /**
     * Resolves to main_url plus DemanderChild/find_supplier, matching Demander_find_supplier.
     */
    public static final String DemanderChild_find_supplier = main_url + "DemanderChild/find_supplier";
    /**
     * Resolves to main_url plus DemanderChild/get_permission. Its parent-side twin is
     * Demander_get_permission.
     */
    public static final String DemanderChild_get_permission = main_url + "DemanderChild/get_permission";
    /**
     * The child form of Demander_ownerCheckPrice, with the same camelCase action.
     */
    public static final String DemanderChild_ownerCheckPrice = main_url + "DemanderChild/ownerCheckPrice";
    /**
     * Resolves to main_url plus DemanderChild/price_check.
     */
    public static final String DemanderChild_price_check = main_url + "DemanderChild/price_check";
    /**
     * Resolves to main_url plus DemanderChild/service_info, matching Demander_service_info.
     */
    public static final String DemanderChild_service_info = main_url + "DemanderChild/service_info";
    /**
     * Resolves to main_url plus DemanderChild/update_info.
     */
    public static final String DemanderChild_update_info = main_url + "DemanderChild/update_info";
    /**
     * Resolves to main_url plus DemanderChild/user_index. DemanderChild_index is the separate
     * index action.
     */
    public static final String DemanderChild_user_index = main_url + "DemanderChild/user_index";

    /**
     * 设计
     */
    public static final String Design_driver_download = main_url + "Design/driver_download";
    /**
     * Resolves to main_url plus Design/findPassword. The action is camelCase while
     * Design_sendPwdSms uses its own spelling, so the two must not be unified by hand.
     */
    public static final String Design_findPassword = main_url + "Design/findPassword";
    /**
     * Resolves to main_url plus Design/log_out.
     */
    public static final String Design_log_out = main_url + "Design/log_out";
    /**
     * Resolves to main_url plus Design/login. Design_loginBySms is a separate action on the same
     * controller.
     */
    public static final String Design_login = main_url + "Design/login";
    /**
     * Resolves to main_url plus Design/register. Its SMS partner is Design_sendRegSms.
     */
    public static final String Design_register = main_url + "Design/register";
    /**
     * Resolves to main_url plus Design/sendPwdSms, the code action that sits beside
     * Design_findPassword.
     */
    public static final String Design_sendPwdSms = main_url + "Design/sendPwdSms";
    /**
     * Resolves to main_url plus Design/sendRegSms.
     */
    public static final String Design_sendRegSms = main_url + "Design/sendRegSms";
    /**
     * Resolves to main_url plus Design/update_info.
     */
    public static final String Design_update_info = main_url + "Design/update_info";

    /**
     * 开发团队
     */
    public static final String Developer_add_zdy = main_url + "Developer/add_zdy";
    /**
     * Resolves to main_url plus Developer/check_detail.
     */
    public static final String Developer_check_detail = main_url + "Developer/check_detail";
    /**
     * Resolves to main_url plus Developer/complete_check. Its detail partner,
     * Developer_complete_detail, is on the next line.
     */
    public static final String Developer_complete_check = main_url + "Developer/complete_check";
    /**
     * Resolves to main_url plus Developer/complete_detail.
     */
    public static final String Developer_complete_detail = main_url + "Developer/complete_detail";
    /**
     * Resolves to main_url plus Developer/delete_message. Developer_message_list and
     * Developer_read_message complete the message trio for this controller.
     */
    public static final String Developer_delete_message = main_url + "Developer/delete_message";
    /**
     * Resolves to main_url plus Developer/delete_zdy. It pairs with Developer_add_zdy above, and
     * Developer_zdy_permission is declared earlier.
     */
    public static final String Developer_delete_zdy = main_url + "Developer/delete_zdy";
    /**
     * Resolves to main_url plus Developer/driver_download.
     */
    public static final String Developer_driver_download = main_url + "Developer/driver_download";
    /**
     * Resolves to main_url plus Developer/findPassword.
     */
    public static final String Developer_findPassword = main_url + "Developer/findPassword";
    /**
     * getAllModel and get_model, two lines apart, are different strings and therefore different
     * actions; the naming styles should not be mixed up when editing.
     */
    public static final String Developer_getAllModel = main_url + "Developer/getAllModel";
    /**
     * Resolves to main_url plus Developer/get_attr. DeveloperChild_get_attr is its child form.
     */
    public static final String Developer_get_attr = main_url + "Developer/get_attr";
    /**
     * Resolves to main_url plus Developer/get_model.
     */
    public static final String Developer_get_model = main_url + "Developer/get_model";
    /**
     * Resolves to main_url plus Developer/get_permission. Developer_update_permission below writes
     * to the same area.
     */
    public static final String Developer_get_permission = main_url + "Developer/get_permission";
    /**
     * Resolves to main_url plus Developer/index. It is distinct from Developer_user_index and
     * Developer_my_info.
     */
    public static final String Developer_index = main_url + "Developer/index";
    /**
     * Resolves to main_url plus Developer/log_out.
     */
    public static final String Developer_log_out = main_url + "Developer/log_out";
    /**
     * Resolves to main_url plus Developer/login. Developer_loginBySms, declared earlier, is a
     * separate action.
     */
    public static final String Developer_login = main_url + "Developer/login";
    /**
     * Resolves to main_url plus Developer/message_list.
     */
    public static final String Developer_message_list = main_url + "Developer/message_list";
    /**
     * Resolves to main_url plus Developer/my_info.
     */
    public static final String Developer_my_info = main_url + "Developer/my_info";
    /**
     * Resolves to main_url plus Developer/order_complete.
     */
    public static final String Developer_order_complete = main_url + "Developer/order_complete";
    /**
     * Resolves to main_url plus Developer/order_detail. Developer_order_list is declared earlier
     * in the class.
     */
    public static final String Developer_order_detail = main_url + "Developer/order_detail";
    /**
     * Resolves to main_url plus Developer/pay_check.
     */
    public static final String Developer_pay_check = main_url + "Developer/pay_check";
    /**
     * Resolves to main_url plus Developer/pay_detail.
     */
    public static final String Developer_pay_detail = main_url + "Developer/pay_detail";
    /**
     * Resolves to main_url plus Developer/pay_list.
     */
    public static final String Developer_pay_list = main_url + "Developer/pay_list";
    /**
     * Resolves to main_url plus Developer/read_message.
     */
    public static final String Developer_read_message = main_url + "Developer/read_message";
    /**
     * Resolves to main_url plus Developer/register.
     */
    public static final String Developer_register = main_url + "Developer/register";
    /**
     * Resolves to main_url plus Developer/sendPwdSms.
     */
    public static final String Developer_sendPwdSms = main_url + "Developer/sendPwdSms";
    /**
     * Resolves to main_url plus Developer/sendRegSms.
     */
    public static final String Developer_sendRegSms = main_url + "Developer/sendRegSms";
    /**
     * Resolves to main_url plus Developer/update_info.
     */
    public static final String Developer_update_info = main_url + "Developer/update_info";
    /**
     * Resolves to main_url plus Developer/update_permission. Demander, Manage and Supplier each
     * have their own update_permission string.
     */
    public static final String Developer_update_permission = main_url + "Developer/update_permission";
    /**
     * Developer now has add_type, delete_type and update_type, while Design uses edit_type for the
     * same kind of step. The action names differ by controller, so a role-generic caller cannot
     * reuse one suffix for all.
     */
    public static final String Developer_update_type = main_url + "Developer/update_type";

    /**
     * 开发团队子账号
     */
    public static final String DeveloperChild_car_detail = main_url + "DeveloperChild/car_detail";
    /**
     * Resolves to main_url plus DeveloperChild/car_list.
     */
    public static final String DeveloperChild_car_list = main_url + "DeveloperChild/car_list";
    /**
     * Resolves to main_url plus DeveloperChild/check_detail.
     */
    public static final String DeveloperChild_check_detail = main_url + "DeveloperChild/check_detail";
    /**
     * Resolves to main_url plus DeveloperChild/complete_check.
     */
    public static final String DeveloperChild_complete_check = main_url + "DeveloperChild/complete_check";
    /**
     * Resolves to main_url plus DeveloperChild/complete_detail.
     */
    public static final String DeveloperChild_complete_detail = main_url + "DeveloperChild/complete_detail";
    /**
     * The child form of Developer_develop_type.
     */
    public static final String DeveloperChild_develop_type = main_url + "DeveloperChild/develop_type";
    /**
     * The child form of Developer_developerCheckPrice, with the same camelCase action.
     */
    public static final String DeveloperChild_developerCheckPrice = main_url + "DeveloperChild/developerCheckPrice";
    /**
     * Resolves to main_url plus DeveloperChild/driver_download.
     */
    public static final String DeveloperChild_driver_download = main_url + "DeveloperChild/driver_download";
    /**
     * Resolves to main_url plus DeveloperChild/getAllModel. DeveloperChild_get_model, declared
     * earlier, is a different action.
     */
    public static final String DeveloperChild_getAllModel = main_url + "DeveloperChild/getAllModel";
    /**
     * Resolves to main_url plus DeveloperChild/get_attr.
     */
    public static final String DeveloperChild_get_attr = main_url + "DeveloperChild/get_attr";
    /**
     * Resolves to main_url plus DeveloperChild/goods_user.
     */
    public static final String DeveloperChild_goods_user = main_url + "DeveloperChild/goods_user";
    /**
     * Resolves to main_url plus DeveloperChild/order_complete.
     */
    public static final String DeveloperChild_order_complete = main_url + "DeveloperChild/order_complete";
    /**
     * Resolves to main_url plus DeveloperChild/order_detail.
     */
    public static final String DeveloperChild_order_detail = main_url + "DeveloperChild/order_detail";
    /**
     * Resolves to main_url plus DeveloperChild/order_list.
     */
    public static final String DeveloperChild_order_list = main_url + "DeveloperChild/order_list";
    /**
     * Resolves to main_url plus DeveloperChild/pay_check.
     */
    public static final String DeveloperChild_pay_check = main_url + "DeveloperChild/pay_check";
    /**
     * Resolves to main_url plus DeveloperChild/pay_detail.
     */
    public static final String DeveloperChild_pay_detail = main_url + "DeveloperChild/pay_detail";
    /**
     * Resolves to main_url plus DeveloperChild/pay_list.
     */
    public static final String DeveloperChild_pay_list = main_url + "DeveloperChild/pay_list";
    /**
     * Resolves to main_url plus DeveloperChild/update_info.
     */
    public static final String DeveloperChild_update_info = main_url + "DeveloperChild/update_info";
    /**
     * Resolves to main_url plus DeveloperChild/update_type, matching Developer_update_type.
     */
    public static final String DeveloperChild_update_type = main_url + "DeveloperChild/update_type";
    /**
     * Resolves to main_url plus DeveloperChild/user_index. DeveloperChild_index is a separate
     * action.
     */
    public static final String DeveloperChild_user_index = main_url + "DeveloperChild/user_index";

    /**
     * 管理
     */
    public static final String Manage_add_zdy = main_url + "Manage/add_zdy";
    /**
     * Resolves to main_url plus Manage/driver_download. ManageChild_driver_download, declared
     * earlier, is its child form.
     */
    public static final String Manage_driver_download = main_url + "Manage/driver_download";
    /**
     * Resolves to main_url plus Manage/findPassword.
     */
    public static final String Manage_findPassword = main_url + "Manage/findPassword";
    /**
     * Resolves to main_url plus Manage/login. Manage_loginBySms is the separate SMS login action.
     */
    public static final String Manage_login = main_url + "Manage/login";
    /**
     * Resolves to main_url plus Manage/manageCheckPrice. Finance_manageCheckPrice uses the same
     * action name under the Finance controller.
     */
    public static final String Manage_manageCheckPrice = main_url + "Manage/manageCheckPrice";
    /**
     * Resolves to main_url plus Manage/register.
     */
    public static final String Manage_register = main_url + "Manage/register";
    /**
     * Resolves to main_url plus Manage/sendPwdSms.
     */
    public static final String Manage_sendPwdSms = main_url + "Manage/sendPwdSms";
    /**
     * Resolves to main_url plus Manage/sendRegSms.
     */
    public static final String Manage_sendRegSms = main_url + "Manage/sendRegSms";
    /**
     * Resolves to main_url plus Manage/update_info. Manage_completeInfo is a distinct action on
     * the same controller.
     */
    public static final String Manage_update_info = main_url + "Manage/update_info";
    /**
     * Resolves to main_url plus Manage/user_index.
     */
    public static final String Manage_user_index = main_url + "Manage/user_index";

    /**
     * 管理子账号
     */
    public static final String ManageChild_add_engineer = main_url + "ManageChild/add_engineer";
    /**
     * Resolves to main_url plus ManageChild/delete_engineer. It is part of the ManageChild
     * engineer set with add, list and update.
     */
    public static final String ManageChild_delete_engineer = main_url + "ManageChild/delete_engineer";
    /**
     * Resolves to main_url plus ManageChild/delete_message.
     */
    public static final String ManageChild_delete_message = main_url + "ManageChild/delete_message";
    /**
     * Resolves to main_url plus ManageChild/engineer_list.
     */
    public static final String ManageChild_engineer_list = main_url + "ManageChild/engineer_list";
    /**
     * Resolves to main_url plus ManageChild/findPassword.
     */
    public static final String ManageChild_findPassword = main_url + "ManageChild/findPassword";
    /**
     * Resolves to main_url plus ManageChild/get_permission.
     */
    public static final String ManageChild_get_permission = main_url + "ManageChild/get_permission";
    /**
     * Resolves to main_url plus ManageChild/index. ManageChild_user_index is a separate action.
     */
    public static final String ManageChild_index = main_url + "ManageChild/index";
    /**
     * Resolves to main_url plus ManageChild/manageCheckPrice.
     */
    public static final String ManageChild_manageCheckPrice = main_url + "ManageChild/manageCheckPrice";
    /**
     * Resolves to main_url plus ManageChild/message_list.
     */
    public static final String ManageChild_message_list = main_url + "ManageChild/message_list";
    /**
     * Resolves to main_url plus ManageChild/order_complete.
     */
    public static final String ManageChild_order_complete = main_url + "ManageChild/order_complete";
    /**
     * Resolves to main_url plus ManageChild/price_check.
     */
    public static final String ManageChild_price_check = main_url + "ManageChild/price_check";
    /**
     * Resolves to main_url plus ManageChild/read_message.
     */
    public static final String ManageChild_read_message = main_url + "ManageChild/read_message";
    /**
     * Resolves to main_url plus ManageChild/sendPwdSms.
     */
    public static final String ManageChild_sendPwdSms = main_url + "ManageChild/sendPwdSms";
    /**
     * Resolves to main_url plus ManageChild/service_info.
     */
    public static final String ManageChild_service_info = main_url + "ManageChild/service_info";
    /**
     * Resolves to main_url plus ManageChild/update_engineer.
     */
    public static final String ManageChild_update_engineer = main_url + "ManageChild/update_engineer";
    /**
     * Resolves to main_url plus ManageChild/update_info.
     */
    public static final String ManageChild_update_info = main_url + "ManageChild/update_info";
    /**
     * Resolves to main_url plus ManageChild/user_index.
     */
    public static final String ManageChild_user_index = main_url + "ManageChild/user_index";

    /**
     * 供应方
     */
    public static final String Supplier_accept_order = main_url + "Supplier/accept_order";
    /**
     * Resolves to main_url plus Supplier/addOrEditCard. This single action string covers both
     * adding and editing, while deletion is the separate Supplier_delete_card.
     */
    public static final String Supplier_addOrEditCard = main_url + "Supplier/addOrEditCard";
    /**
     * Resolves to main_url plus Supplier/add_driver. Supplier_update_driver and
     * Supplier_delete_driver complete this set.
     */
    public static final String Supplier_add_driver = main_url + "Supplier/add_driver";
    /**
     * Resolves to main_url plus Supplier/add_project. Supplier_edit_project and
     * Supplier_delete_project complete this set.
     */
    public static final String Supplier_add_project = main_url + "Supplier/add_project";
    /**
     * Resolves to main_url plus Supplier/card_detail.
     */
    public static final String Supplier_card_detail = main_url + "Supplier/card_detail";
    /**
     * Resolves to main_url plus Supplier/card_list.
     */
    public static final String Supplier_card_list = main_url + "Supplier/card_list";
    /**
     * Resolves to main_url plus Supplier/commit_backstage.
     */
    public static final String Supplier_commit_backstage = main_url + "Supplier/commit_backstage";
    /**
     * Resolves to main_url plus Supplier/commit_check.
     */
    public static final String Supplier_commit_check = main_url + "Supplier/commit_check";
    /**
     * Resolves to main_url plus Supplier/commit_pay.
     */
    public static final String Supplier_commit_pay = main_url + "Supplier/commit_pay";
    /**
     * company_contract and contract, on adjacent lines, are two different actions under the
     * Supplier controller. Pick the field by its exact name.
     */
    public static final String Supplier_company_contract = main_url + "Supplier/company_contract";
    /**
     * Resolves to main_url plus Supplier/contract.
     */
    public static final String Supplier_contract = main_url + "Supplier/contract";
    /**
     * Resolves to main_url plus Supplier/delete_card.
     */
    public static final String Supplier_delete_card = main_url + "Supplier/delete_card";
    /**
     * Resolves to main_url plus Supplier/delete_driver.
     */
    public static final String Supplier_delete_driver = main_url + "Supplier/delete_driver";
    /**
     * Resolves to main_url plus Supplier/delete_message.
     */
    public static final String Supplier_delete_message = main_url + "Supplier/delete_message";
    /**
     * Resolves to main_url plus Supplier/delete_project.
     */
    public static final String Supplier_delete_project = main_url + "Supplier/delete_project";
    /**
     * Resolves to main_url plus Supplier/delete_zdy. Its add counterpart is Supplier_add_zdy,
     * declared earlier.
     */
    public static final String Supplier_delete_zdy = main_url + "Supplier/delete_zdy";
    /**
     * Resolves to main_url plus Supplier/driver_download.
     */
    public static final String Supplier_driver_download = main_url + "Supplier/driver_download";
    /**
     * Resolves to main_url plus Supplier/edit_project.
     */
    public static final String Supplier_edit_project = main_url + "Supplier/edit_project";
    /**
     * Resolves to main_url plus Supplier/findPassword.
     */
    public static final String Supplier_findPassword = main_url + "Supplier/findPassword";
    /**
     * Resolves to main_url plus Supplier/find_subject.
     */
    public static final String Supplier_find_subject = main_url + "Supplier/find_subject";
    /**
     * getProductInfo and getProjectInfo on the next line differ in a single word. A slip between
     * them compiles fine but reaches the other action.
     */
    public static final String Supplier_getProductInfo = main_url + "Supplier/getProductInfo";
    /**
     * Resolves to main_url plus Supplier/getProjectInfo.
     */
    public static final String Supplier_getProjectInfo = main_url + "Supplier/getProjectInfo";
    /**
     * Resolves to main_url plus Supplier/get_model.
     */
    public static final String Supplier_get_model = main_url + "Supplier/get_model";
    /**
     * Resolves to main_url plus Supplier/index. Supplier_user_index and Supplier_my_info are
     * separate actions.
     */
    public static final String Supplier_index = main_url + "Supplier/index";
    /**
     * Resolves to main_url plus Supplier/log_out.
     */
    public static final String Supplier_log_out = main_url + "Supplier/log_out";
    /**
     * Resolves to main_url plus Supplier/login.
     */
    public static final String Supplier_login = main_url + "Supplier/login";
    /**
     * Resolves to main_url plus Supplier/message_list.
     */
    public static final String Supplier_message_list = main_url + "Supplier/message_list";
    /**
     * Resolves to main_url plus Supplier/my_info.
     */
    public static final String Supplier_my_info = main_url + "Supplier/my_info";
    /**
     * Resolves to main_url plus Supplier/order_attr.
     */
    public static final String Supplier_order_attr = main_url + "Supplier/order_attr";
    /**
     * Resolves to main_url plus Supplier/order_detail.
     */
    public static final String Supplier_order_detail = main_url + "Supplier/order_detail";
    /**
     * Resolves to main_url plus Supplier/order_list.
     */
    public static final String Supplier_order_list = main_url + "Supplier/order_list";
    /**
     * Resolves to main_url plus Supplier/order_model.
     */
    public static final String Supplier_order_model = main_url + "Supplier/order_model";
    /**
     * Resolves to main_url plus Supplier/other_list. Supplier_add_other and Supplier_delete_other
     * are declared earlier.
     */
    public static final String Supplier_other_list = main_url + "Supplier/other_list";
    /**
     * Resolves to main_url plus Supplier/pay_detail.
     */
    public static final String Supplier_pay_detail = main_url + "Supplier/pay_detail";
    /**
     * Resolves to main_url plus Supplier/project_list.
     */
    public static final String Supplier_project_list = main_url + "Supplier/project_list";
    /**
     * Supplier has quote, quote_subject and update_quote as three separate actions. Each field
     * maps to exactly one of them.
     */
    public static final String Supplier_quote = main_url + "Supplier/quote";
    /**
     * Resolves to main_url plus Supplier/quote_subject.
     */
    public static final String Supplier_quote_subject = main_url + "Supplier/quote_subject";
    /**
     * Resolves to main_url plus Supplier/read_message.
     */
    public static final String Supplier_read_message = main_url + "Supplier/read_message";
    /**
     * Resolves to main_url plus Supplier/register.
     */
    public static final String Supplier_register = main_url + "Supplier/register";
    /**
     * Resolves to main_url plus Supplier/remark.
     */
    public static final String Supplier_remark = main_url + "Supplier/remark";
    /**
     * Resolves to main_url plus Supplier/sendPwdSms.
     */
    public static final String Supplier_sendPwdSms = main_url + "Supplier/sendPwdSms";
    /**
     * Resolves to main_url plus Supplier/sendRegSms.
     */
    public static final String Supplier_sendRegSms = main_url + "Supplier/sendRegSms";
    /**
     * Resolves to main_url plus Supplier/service_info.
     */
    public static final String Supplier_service_info = main_url + "Supplier/service_info";
    /**
     * Resolves to main_url plus Supplier/subject_detail.
     */
    public static final String Supplier_subject_detail = main_url + "Supplier/subject_detail";
    /**
     * Resolves to main_url plus Supplier/subject_list.
     */
    public static final String Supplier_subject_list = main_url + "Supplier/subject_list";
    /**
     * Resolves to main_url plus Supplier/tip.
     */
    public static final String Supplier_tip = main_url + "Supplier/tip";
    /**
     * Resolves to main_url plus Supplier/update_driver.
     */
    public static final String Supplier_update_driver = main_url + "Supplier/update_driver";
    /**
     * Resolves to main_url plus Supplier/update_info.
     */
    public static final String Supplier_update_info = main_url + "Supplier/update_info";
    /**
     * Resolves to main_url plus Supplier/update_other.
     */
    public static final String Supplier_update_other = main_url + "Supplier/update_other";
    /**
     * Resolves to main_url plus Supplier/update_quote.
     */
    public static final String Supplier_update_quote = main_url + "Supplier/update_quote";
    /**
     * The field name has no controller prefix, yet the path is Supplier/update_permission.
     * Demander_update_permission, Developer_update_permission and Manage_update_permission are
     * separate fields, so callers must use this exact name to reach the Supplier action.
     */
    public static final String update_permission = main_url + "Supplier/update_permission";
    /**
     * As with update_permission above, the unprefixed name resolves to the Supplier controller. It
     * differs from Demander_zdy_permission, Developer_zdy_permission and Manage_zdy_permission.
     */
    public static final String zdy_permission = main_url + "Supplier/zdy_permission";

    /**
     * 供应方子账号
     */
    public static final String SupplierChild_add_driver = main_url + "SupplierChild/add_driver";
    /**
     * Resolves to main_url plus SupplierChild/add_other.
     */
    public static final String SupplierChild_add_other = main_url + "SupplierChild/add_other";
    /**
     * Resolves to main_url plus SupplierChild/delete_card.
     */
    public static final String SupplierChild_delete_card = main_url + "SupplierChild/delete_card";
    /**
     * Resolves to main_url plus SupplierChild/delete_driver.
     */
    public static final String SupplierChild_delete_driver = main_url + "SupplierChild/delete_driver";
    /**
     * Resolves to main_url plus SupplierChild/delete_other.
     */
    public static final String SupplierChild_delete_other = main_url + "SupplierChild/delete_other";
    /**
     * Resolves to main_url plus SupplierChild/driver_download.
     */
    public static final String SupplierChild_driver_download = main_url + "SupplierChild/driver_download";
    /**
     * Resolves to main_url plus SupplierChild/findPassword.
     */
    public static final String SupplierChild_findPassword = main_url + "SupplierChild/findPassword";
    /**
     * Resolves to main_url plus SupplierChild/getProductInfo.
     */
    public static final String SupplierChild_getProductInfo = main_url + "SupplierChild/getProductInfo";
    /**
     * Resolves to main_url plus SupplierChild/getProjectInfo.
     */
    public static final String SupplierChild_getProjectInfo = main_url + "SupplierChild/getProjectInfo";
    /**
     * Resolves to main_url plus SupplierChild/other_list.
     */
    public static final String SupplierChild_other_list = main_url + "SupplierChild/other_list";
    /**
     * Resolves to main_url plus SupplierChild/quote_subject.
     */
    public static final String SupplierChild_quote_subject = main_url + "SupplierChild/quote_subject";
    /**
     * Resolves to main_url plus SupplierChild/sendPwdSms.
     */
    public static final String SupplierChild_sendPwdSms = main_url + "SupplierChild/sendPwdSms";
    /**
     * Resolves to main_url plus SupplierChild/update_driver.
     */
    public static final String SupplierChild_update_driver = main_url + "SupplierChild/update_driver";
    /**
     * Resolves to main_url plus SupplierChild/update_info.
     */
    public static final String SupplierChild_update_info = main_url + "SupplierChild/update_info";
    /**
     * Resolves to main_url plus SupplierChild/update_other.
     */
    public static final String SupplierChild_update_other = main_url + "SupplierChild/update_other";
    /**
     * Resolves to main_url plus SupplierChild/update_quote.
     */
    public static final String SupplierChild_update_quote = main_url + "SupplierChild/update_quote";
    /**
     * Resolves to main_url plus SupplierChild/user_index.
     */
    public static final String SupplierChild_user_index = main_url + "SupplierChild/user_index";

    /**
     * 第三方融资机构
     */
    public static final String Finance_bind_token = main_url + "Finance/bind_token";
    /**
     * Resolves to main_url plus Finance/car_detail.
     */
    public static final String Finance_car_detail = main_url + "Finance/car_detail";
    /**
     * Resolves to main_url plus Finance/car_list.
     */
    public static final String Finance_car_list = main_url + "Finance/car_list";
    /**
     * Resolves to main_url plus Finance/check_detail.
     */
    public static final String Finance_check_detail = main_url + "Finance/check_detail";
    /**
     * Resolves to main_url plus Finance/check_order.
     */
    public static final String Finance_check_order = main_url + "Finance/check_order";
    /**
     * Resolves to main_url plus Finance/complete_check.
     */
    public static final String Finance_complete_check = main_url + "Finance/complete_check";
    /**
     * Resolves to main_url plus Finance/complete_detail.
     */
    public static final String Finance_complete_detail = main_url + "Finance/complete_detail";
    /**
     * Resolves to main_url plus Finance/delete_message.
     */
    public static final String Finance_delete_message = main_url + "Finance/delete_message";
    /**
     * Resolves to main_url plus Finance/driver_download.
     */
    public static final String Finance_driver_download = main_url + "Finance/driver_download";
    /**
     * Resolves to main_url plus Finance/findPassword.
     */
    public static final String Finance_findPassword = main_url + "Finance/findPassword";
    /**
     * Resolves to main_url plus Finance/log_out.
     */
    public static final String Finance_log_out = main_url + "Finance/log_out";
    /**
     * Resolves to main_url plus Finance/login. Finance has no constant built from a sendLoginSms
     * or loginBySms action.
     */
    public static final String Finance_login = main_url + "Finance/login";
    /**
     * Resolves to main_url plus Finance/manageCheckPrice. The Finance controller keeps the
     * manageCheckPrice action name.
     */
    public static final String Finance_manageCheckPrice = main_url + "Finance/manageCheckPrice";
    /**
     * Resolves to main_url plus Finance/message_list.
     */
    public static final String Finance_message_list = main_url + "Finance/message_list";
    /**
     * Resolves to main_url plus Finance/order_complete.
     */
    public static final String Finance_order_complete = main_url + "Finance/order_complete";
    /**
     * Resolves to main_url plus Finance/order_detail.
     */
    public static final String Finance_order_detail = main_url + "Finance/order_detail";
    /**
     * Resolves to main_url plus Finance/order_list.
     */
    public static final String Finance_order_list = main_url + "Finance/order_list";
    /**
     * Resolves to main_url plus Finance/pay_check.
     */
    public static final String Finance_pay_check = main_url + "Finance/pay_check";
    /**
     * Resolves to main_url plus Finance/pay_detail.
     */
    public static final String Finance_pay_detail = main_url + "Finance/pay_detail";
    /**
     * Resolves to main_url plus Finance/pay_list.
     */
    public static final String Finance_pay_list = main_url + "Finance/pay_list";
    /**
     * Resolves to main_url plus Finance/price_check.
     */
    public static final String Finance_price_check = main_url + "Finance/price_check";
    /**
     * Resolves to main_url plus Finance/read_message.
     */
    public static final String Finance_read_message = main_url + "Finance/read_message";
    /**
     * Resolves to main_url plus Finance/sendPwdSms.
     */
    public static final String Finance_sendPwdSms = main_url + "Finance/sendPwdSms";
    /**
     * Resolves to main_url plus Finance/wait_check.
     */
    public static final String Finance_wait_check = main_url + "Finance/wait_check";
    /**
     * Resolves to main_url plus Finance/wait_detail.
     */
    public static final String Finance_wait_detail = main_url + "Finance/wait_detail";

    /**
     * 第三方检验机构
     */
    public static final String Audit_car_detail = main_url + "Audit/car_detail";
    /**
     * Resolves to main_url plus Audit/car_list.
     */
    public static final String Audit_car_list = main_url + "Audit/car_list";
    /**
     * Resolves to main_url plus Audit/check_detail.
     */
    public static final String Audit_check_detail = main_url + "Audit/check_detail";
    /**
     * Audit has check_price here and price_check below. They are two different strings and two
     * different actions, so the word order matters.
     */
    public static final String Audit_check_price = main_url + "Audit/check_price";
    /**
     * Resolves to main_url plus Audit/delete_message.
     */
    public static final String Audit_delete_message = main_url + "Audit/delete_message";
    /**
     * Resolves to main_url plus Audit/driver_download.
     */
    public static final String Audit_driver_download = main_url + "Audit/driver_download";
    /**
     * Resolves to main_url plus Audit/findPassword.
     */
    public static final String Audit_findPassword = main_url + "Audit/findPassword";
    /**
     * Resolves to main_url plus Audit/log_out.
     */
    public static final String Audit_log_out = main_url + "Audit/log_out";
    /**
     * Resolves to main_url plus Audit/login.
     */
    public static final String Audit_login = main_url + "Audit/login";
    /**
     * Resolves to main_url plus Audit/message_list.
     */
    public static final String Audit_message_list = main_url + "Audit/message_list";
    /**
     * Resolves to main_url plus Audit/my_info.
     */
    public static final String Audit_my_info = main_url + "Audit/my_info";
    /**
     * Resolves to main_url plus Audit/order_detail.
     */
    public static final String Audit_order_detail = main_url + "Audit/order_detail";
    /**
     * Resolves to main_url plus Audit/order_list.
     */
    public static final String Audit_order_list = main_url + "Audit/order_list";
    /**
     * Resolves to main_url plus Audit/pay_check.
     */
    public static final String Audit_pay_check = main_url + "Audit/pay_check";
    /**
     * Resolves to main_url plus Audit/pay_detail.
     */
    public static final String Audit_pay_detail = main_url + "Audit/pay_detail";
    /**
     * Resolves to main_url plus Audit/pay_list.
     */
    public static final String Audit_pay_list = main_url + "Audit/pay_list";
    /**
     * Resolves to main_url plus Audit/price_check, distinct from Audit_check_price above.
     */
    public static final String Audit_price_check = main_url + "Audit/price_check";
    /**
     * Resolves to main_url plus Audit/read_message.
     */
    public static final String Audit_read_message = main_url + "Audit/read_message";
    /**
     * Resolves to main_url plus Audit/register.
     */
    public static final String Audit_register = main_url + "Audit/register";
    /**
     * Resolves to main_url plus Audit/sendPwdSms.
     */
    public static final String Audit_sendPwdSms = main_url + "Audit/sendPwdSms";
    /**
     * Resolves to main_url plus Audit/sendRegSms.
     */
    public static final String Audit_sendRegSms = main_url + "Audit/sendRegSms";
    /**
     * Resolves to main_url plus Audit/subject_detail.
     */
    public static final String Audit_subject_detail = main_url + "Audit/subject_detail";
    /**
     * Resolves to main_url plus Audit/subject_list.
     */
    public static final String Audit_subject_list = main_url + "Audit/subject_list";
    /**
     * Resolves to main_url plus Audit/update_info.
     */
    public static final String Audit_update_info = main_url + "Audit/update_info";

    /**
     * 审核跟进
     */
    public static final String AuditFollow_car_detail = main_url + "AuditFollow/car_detail";
    /**
     * Resolves to main_url plus AuditFollow/car_list.
     */
    public static final String AuditFollow_car_list = main_url + "AuditFollow/car_list";
    /**
     * Resolves to main_url plus AuditFollow/check_detail.
     */
    public static final String AuditFollow_check_detail = main_url + "AuditFollow/check_detail";
    /**
     * Resolves to main_url plus AuditFollow/completeInfo.
     */
    public static final String AuditFollow_completeInfo = main_url + "AuditFollow/completeInfo";
    /**
     * Resolves to main_url plus AuditFollow/delete_message.
     */
    public static final String AuditFollow_delete_message = main_url + "AuditFollow/delete_message";
    /**
     * Resolves to main_url plus AuditFollow/driver_download.
     */
    public static final String AuditFollow_driver_download = main_url + "AuditFollow/driver_download";
    /**
     * Resolves to main_url plus AuditFollow/findPassword.
     */
    public static final String AuditFollow_findPassword = main_url + "AuditFollow/findPassword";
    /**
     * Resolves to main_url plus AuditFollow/index. AuditFollow_user_index and AuditFollow_my_info
     * are separate actions.
     */
    public static final String AuditFollow_index = main_url + "AuditFollow/index";
    /**
     * Resolves to main_url plus AuditFollow/log_out.
     */
    public static final String AuditFollow_log_out = main_url + "AuditFollow/log_out";
    /**
     * Resolves to main_url plus AuditFollow/login.
     */
    public static final String AuditFollow_login = main_url + "AuditFollow/login";
    /**
     * Resolves to main_url plus AuditFollow/loginBySms. It pairs with AuditFollow_sendLoginSms
     * further down.
     */
    public static final String AuditFollow_loginBySms = main_url + "AuditFollow/loginBySms";
    /**
     * The field name ends in manageCheckPrice, but its path is AuditFollow/check_price, the same
     * action name as Audit_check_price. Callers using this field reach check_price, so go by the
     * string rather than the name.
     */
    public static final String AuditFollow_manageCheckPrice = main_url + "AuditFollow/check_price";
    /**
     * Resolves to main_url plus AuditFollow/message_list.
     */
    public static final String AuditFollow_message_list = main_url + "AuditFollow/message_list";
    /**
     * Resolves to main_url plus AuditFollow/my_info.
     */
    public static final String AuditFollow_my_info = main_url + "AuditFollow/my_info";
    /**
     * Resolves to main_url plus AuditFollow/order_detail.
     */
    public static final String AuditFollow_order_detail = main_url + "AuditFollow/order_detail";
    /**
     * Resolves to main_url plus AuditFollow/order_list.
     */
    public static final String AuditFollow_order_list = main_url + "AuditFollow/order_list";
    /**
     * Resolves to main_url plus AuditFollow/pay_check.
     */
    public static final String AuditFollow_pay_check = main_url + "AuditFollow/pay_check";
    /**
     * Resolves to main_url plus AuditFollow/pay_detail.
     */
    public static final String AuditFollow_pay_detail = main_url + "AuditFollow/pay_detail";
    /**
     * Resolves to main_url plus AuditFollow/pay_list.
     */
    public static final String AuditFollow_pay_list = main_url + "AuditFollow/pay_list";
    /**
     * Resolves to main_url plus AuditFollow/price_check. It is distinct from the check_price
     * string held by AuditFollow_manageCheckPrice.
     */
    public static final String AuditFollow_price_check = main_url + "AuditFollow/price_check";
    /**
     * Resolves to main_url plus AuditFollow/read_message.
     */
    public static final String AuditFollow_read_message = main_url + "AuditFollow/read_message";
    /**
     * Resolves to main_url plus AuditFollow/register.
     */
    public static final String AuditFollow_register = main_url + "AuditFollow/register";
    /**
     * Resolves to main_url plus AuditFollow/sendLoginSms, the partner of AuditFollow_loginBySms.
     */
    public static final String AuditFollow_sendLoginSms = main_url + "AuditFollow/sendLoginSms";
    /**
     * Resolves to main_url plus AuditFollow/sendPwdSms.
     */
    public static final String AuditFollow_sendPwdSms = main_url + "AuditFollow/sendPwdSms";
    /**
     * Resolves to main_url plus AuditFollow/sendRegSms.
     */
    public static final String AuditFollow_sendRegSms = main_url + "AuditFollow/sendRegSms";
    /**
     * Resolves to main_url plus AuditFollow/service_info.
     */
    public static final String AuditFollow_service_info = main_url + "AuditFollow/service_info";
    /**
     * Resolves to main_url plus AuditFollow/subject_detail.
     */
    public static final String AuditFollow_subject_detail = main_url + "AuditFollow/subject_detail";
    /**
     * Resolves to main_url plus AuditFollow/subject_list.
     */
    public static final String AuditFollow_subject_list = main_url + "AuditFollow/subject_list";
    /**
     * Resolves to main_url plus AuditFollow/update_info.
     */
    public static final String AuditFollow_update_info = main_url + "AuditFollow/update_info";
    /**
     * The last constant, resolving to main_url plus AuditFollow/user_index. Like every
     * main_url-based entry, it moves with main_url once callers are recompiled.
     */
    public static final String AuditFollow_user_index = main_url + "AuditFollow/user_index";

}
