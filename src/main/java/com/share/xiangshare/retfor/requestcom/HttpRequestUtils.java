/*
 * Declares the backend HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each method returns an RxJava Observable for one request, whose response
 * body is converted to the declared bean. Inputs reach the server in four shapes: a body built
 * from a request bean or a Map, form fields via @FormUrlEncoded, a multipart file part, or query
 * and path values. The interface holds no state. Base URL, converter and call adapter come from
 * whoever builds the Retrofit instance, and so does anything sent on every call, since no method
 * here declares a header.
 */
package com.share.xiangshare.retfor.requestcom;

import com.share.xiangshare.bean.AddressListBean;
import com.share.xiangshare.bean.AgeListBean;
import com.share.xiangshare.bean.BasePageBean;
import com.share.xiangshare.bean.CarListBean;
import com.share.xiangshare.bean.ChouJiangGoodInfoBean;
import com.share.xiangshare.bean.ChouJiangGoodSListBean;
import com.share.xiangshare.bean.ColKeChenglistBean;
import com.share.xiangshare.bean.ColletKeChengBean;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.ComData2;
import com.share.xiangshare.bean.ComData3;
import com.share.xiangshare.bean.ComData4;
import com.share.xiangshare.bean.DaKaBean;
import com.share.xiangshare.bean.GoodInfoBean;
import com.share.xiangshare.bean.GoodShouCangListBean;
import com.share.xiangshare.bean.HuoDongComBean;
import com.share.xiangshare.bean.IndeMidKeChengListBean;
import com.share.xiangshare.bean.IndexCateBean;
import com.share.xiangshare.bean.JifenListBean;
import com.share.xiangshare.bean.KeChengHuDongListBean;
import com.share.xiangshare.bean.KeChengInfoIntroceBean;
import com.share.xiangshare.bean.KeChengJiCateBean;
import com.share.xiangshare.bean.KeChengJiInfoBean;
import com.share.xiangshare.bean.KeChengJiWenDaListBean;
import com.share.xiangshare.bean.LingQuBean;
import com.share.xiangshare.bean.LoginBean;
import com.share.xiangshare.bean.LunBoBean;
import com.share.xiangshare.bean.MyChouJiangListBean;
import com.share.xiangshare.bean.MyColletListBean;
import com.share.xiangshare.bean.MyOrderListBean;
import com.share.xiangshare.bean.MyTaskListBean;
import com.share.xiangshare.bean.Opinion;
import com.share.xiangshare.bean.OrderItemBean;
import com.share.xiangshare.bean.PaiHangBangBean;
import com.share.xiangshare.bean.PicInfoBean;
import com.share.xiangshare.bean.PicListBean;
import com.share.xiangshare.bean.ProViceBean;
import com.share.xiangshare.bean.ProductCateBean;
import com.share.xiangshare.bean.QianDaoBean;
import com.share.xiangshare.bean.RequestKeChengBean;
import com.share.xiangshare.bean.ShenHeJiluBean;
import com.share.xiangshare.bean.ShopListBean;
import com.share.xiangshare.bean.ShouCangBean;
import com.share.xiangshare.bean.ShouRuListBean;
import com.share.xiangshare.bean.ShouXuFeiBean;
import com.share.xiangshare.bean.TaskInfoHasBean;
import com.share.xiangshare.bean.TaskShenHeJiLuBean;
import com.share.xiangshare.bean.TeachInfoBean;
import com.share.xiangshare.bean.TeamListBean;
import com.share.xiangshare.bean.TiXianListBean;
import com.share.xiangshare.bean.TuiJianKeChengListBean;
import com.share.xiangshare.bean.UpImageBean;
import com.share.xiangshare.bean.UpdateApkBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.bean.VersionBean;
import com.share.xiangshare.bean.WeiLoginBean;
import com.share.xiangshare.bean.WeiXinPayResultBean;
import com.share.xiangshare.bean2.BannerBean;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.CardBean;
import com.share.xiangshare.bean2.DaTiResult;
import com.share.xiangshare.bean2.DuihuanJiluBean;
import com.share.xiangshare.bean2.FriendBean;
import com.share.xiangshare.bean2.GongLueInfoBean;
import com.share.xiangshare.bean2.GongLueListBean;
import com.share.xiangshare.bean2.HotChiListBean;
import com.share.xiangshare.bean2.HuoyueDuBean;
import com.share.xiangshare.bean2.IndexListBean;
import com.share.xiangshare.bean2.KefuBean;
import com.share.xiangshare.bean2.MianfeinaInfos;
import com.share.xiangshare.bean2.QuestionDetail;
import com.share.xiangshare.bean2.QuestionHomeBean;
import com.share.xiangshare.bean2.RenWuListBean;
import com.share.xiangshare.bean2.TaskResultBean;
import com.share.xiangshare.bean2.UpdateBean;
import com.share.xiangshare.bean2.ZhaoCaiBean;
import com.share.xiangshare.bean2.ZhaocaiResultBean;
import com.share.xiangshare.reqbean.ReqAddAdressBean;
import com.share.xiangshare.reqbean.ReqAddtoCarBean;
import com.share.xiangshare.reqbean.ReqBuyBean;
import com.share.xiangshare.reqbean.ReqCarBean;
import com.share.xiangshare.reqbean.ReqCarOrderBuyBean;
import com.share.xiangshare.reqbean.ReqChangeUserInfoBean;
import com.share.xiangshare.reqbean.ReqChouJiangGoosBean;
import com.share.xiangshare.reqbean.ReqColletKeChengBean;
import com.share.xiangshare.reqbean.ReqDaKaBean;
import com.share.xiangshare.reqbean.ReqDelCarBean;
import com.share.xiangshare.reqbean.ReqGoodSouCangBean;
import com.share.xiangshare.reqbean.ReqHudongBean;
import com.share.xiangshare.reqbean.ReqHuoDongComBean;
import com.share.xiangshare.reqbean.ReqHuoDongGoodInfoBean;
import com.share.xiangshare.reqbean.ReqJifenBean;
import com.share.xiangshare.reqbean.ReqKeChengColBean;
import com.share.xiangshare.reqbean.ReqKechengJiWenDaBean;
import com.share.xiangshare.reqbean.ReqLunBoBean;
import com.share.xiangshare.reqbean.ReqMyChouJiangListBean;
import com.share.xiangshare.reqbean.ReqNoThingBean;
import com.share.xiangshare.reqbean.ReqOrderListAllBean;
import com.share.xiangshare.reqbean.ReqOrderListBean;
import com.share.xiangshare.reqbean.ReqPinLunKeChenBean;
import com.share.xiangshare.reqbean.ReqShopInfoBean;
import com.share.xiangshare.reqbean.ReqShouCangBean;
import com.share.xiangshare.reqbean.ReqWeiXinPayBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.reqbean.RequestKeChengJiListBean;
import com.share.xiangshare.reqbean.RequestShopBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Some endpoints back more than one method. /user/userOrder/queryUserOrder serves GetOderList and
 * GetOderListAll with different request beans, and /api/member/wallet_record serves GetShouYI and
 * GetIiXianList with different response beans, so one server reply must fit whichever bean the
 * caller picks; editing one bean leaves the other untouched. Methods returning raw BaseEntity
 * leave the payload type unspecified, while BaseEntity<T> ones name it. POST methods with no
 * parameter, such as activityToPoint, postTili and jinbiHuanTili, send an empty body. Raw Map
 * bodies carry whatever keys the caller inserts, so field names live at the call sites.
 */
public interface HttpRequestUtils {
    /**
     * HOST and HOST2 are implicitly public static final, so they are constants readable as
     * HttpRequestUtils.HOST without an instance. No method here refers to either; the paths below
     * get a host only from the base URL given to Retrofit. Retrofit rejects a base URL whose path
     * does not end in a slash, but a bare host like this parses to the path "/", so it is accepted
     * unchanged.
     */
    String HOST = "http://app.host.example";

    /**
     * Retrofit binds the whole interface to one base URL per built instance. Reaching some
     * endpoints on this host and others on HOST therefore takes two separately built instances,
     * each exposing the full method set.
     */
    String HOST2 = "http://host2.example";

    // 发送验证码
    @POST("/mbl/user/sms")
    Observable<ComData> GetCode(@Body Map<String, Object> params);

    // 登录
    @POST("/mbl/user/login")
    Observable<LoginBean> TelLogin(@Body Map<String, Object> params);

    // 首页的轮播图
    @POST("/marketing/ad/pageList")
    Observable<LunBoBean> GetIndexLunBoTu(@Body ReqLunBoBean params);

    // 首页精品课程
    @POST("/course/pageList")
    Observable<IndeMidKeChengListBean> GetIndexMidKeCheng(@Body RequestKeChengBean params);

    // 首页 课程集
    @POST("/course/courseset/pageList")
    Observable<TuiJianKeChengListBean> GetIndexTuiJianKeChengList(@Body RequestKeChengJiListBean params);

    // 课程集详情
    @FormUrlEncoded
    @POST("/course/courseset/getById")
    Observable<KeChengJiInfoBean> GetKeChengJiInfo(@Field("courseSetId") String courseSetId, @Field("userId") int userId);

    // 我的课程收藏
    @POST("/user/userCourse/queryCourse")
    Observable<ColKeChenglistBean> GetKeChengCol(@Body ReqKeChengColBean params);

    // 搜索课程互动列表
    @POST("/course/pageComment")
    Observable<KeChengHuDongListBean> GetHuDongslilt(@Body ReqHudongBean params);

    //  课程集分类
    @GET("/course/category/getCategoryAll")
    Observable<KeChengJiCateBean> GetKeChengJiCate();

    // 课程集互动列表
    @POST("/course/courseset/pageComment")
    Observable<KeChengJiWenDaListBean> GetKeChengJiWenDaList(@Body ReqKechengJiWenDaBean params);

    //  课程介绍
    @FormUrlEncoded
    @POST("/course/getById")
    Observable<KeChengInfoIntroceBean> GetKeChenInfoIntroce(@Field("courseId") String courseId);

    // 老师详情
    @FormUrlEncoded
    @POST("/course/teacher/getById")
    Observable<TeachInfoBean> GetTeachInfo(@Field("teacherId") String teacherId);

    //  课程添加互动信息
    @POST("/course/addComment")
    Observable<ComData3> AddUserComm(@Body ReqPinLunKeChenBean params);

    // 添加收藏
    @POST("/user/userCollect/updateCourseStatus")
    Observable<ColletKeChengBean> AddKeChengShouChang(@Body ReqColletKeChengBean params);

    // 我的课程收藏
    @POST("/user/userCourse/queryUserComment")
    Observable<MyColletListBean> GetKeChengShouCangList(@Body ReqGoodSouCangBean params);

    // 添加首次观看
    @FormUrlEncoded
    @POST("/course/look/create")
    Observable<ComData4> FistSee(@Field("courseId") String courseId);

    // 继续看课程-完成观看
    @FormUrlEncoded
    @POST("/course/look/update")
    Observable<ComData4> FINISHSee(@Field("courseId") String courseId);

    // 得到用户信息
    @GET("/mbl/user/info")
    Observable<UserInfoBean> GetUserInfo();

    // 修改个人信息
    @PUT("/mbl/user/info")
    Observable<ComData2> ChangeUserInfo(@Body ReqChangeUserInfoBean params);

    // 绑定手机号
    @POST("/api/member/bind_mobile")
    Observable<WeiLoginBean> BangDingPhone(@Body Map<String, Object> params);

    // 微信登录
    @POST("/mbl/user/wxbind")
    Observable<BaseEntity> WeiLogin(@Body Map<String, Object> params);

    // 获取任务
    @POST("/api/task/get_task")
    Observable<LingQuBean> GetTask(@Body Map<String, Object> params);

    // 任务详情
    @POST("/api/home/task_detail")
    Observable<PicInfoBean> GetInfo(@Body Map<String, Object> params);

    // 我的任务
    @POST("/api/member/my_task")
    Observable<MyTaskListBean> GetTaskList(@Body Map<String, Object> params);

    // 得到一个任务的信息
    @POST("/api/member/my_task_detail")
    Observable<TaskInfoHasBean> GetTaskInfo(@Body Map<String, Object> params);

    // 我的收益
    @POST("/api/member/wallet_record")
    Observable<ShouRuListBean> GetShouYI(@Body Map<String, Object> params);

    // 团队
    @POST("/api/member/m_team")
    Observable<TeamListBean> GetMyTeam(@Body Map<String, Object> params);

    // 排行榜
    @POST("/api/home/rank_list")
    Observable<PaiHangBangBean> GetPaiHangBang(@Body Map<String, Object> params);

    // 提现记录
    @POST("/api/member/wallet_record")
    Observable<TiXianListBean> GetIiXianList(@Body Map<String, Object> params);

    // 微信审核记录
    @POST("/api/member/check_record")
    Observable<ShenHeJiluBean> GetWeiXinHistory(@Body Map<String, Object> params);

    // 手续费配置
    @POST("/api/home/get_config")
    Observable<ShouXuFeiBean> GetShouXuFei(@Body Map<String, Object> params);

    // 提现
    @POST("/api/member/apply_cash")
    Observable<ComData> TiXian(@Body Map<String, Object> params);

    // 通过邀请码加入 团队
    @POST("/api/member/bind_invite_code")
    Observable<ComData> BangYaoqingCode(@Body Map<String, Object> params);

    // 绑定支付宝
    @POST("/api/member/bind_ali")
    Observable<ComData> BangDingZHIFUBAO(@Body Map<String, Object> params);

    // 提交微信审核
    @POST("/api/member/check_wx")
    Observable<ComData> UpWeiXinShenhe(@Body Map<String, Object> params);

    // 提交任务审核
    @POST("/api/task/up_check")
    Observable<ComData> UpTaskShenHe(@Body Map<String, Object> params);

    // 任务审核记录
    @POST("/api/task/task_record")
    Observable<TaskShenHeJiLuBean> GetItemTaskHistoryList(@Body Map<String, Object> params);

    // 检查更新
    @POST("/api/home/get_version")
    Observable<UpdateApkBean> UpdateAPK(@Body Map<String, Object> params);

    // 版本统计
    @POST("/api/statistical")
    Observable<VersionBean> GetAPKVersion(@Body Map<String, Object> params);

    // 上传图片
    @Multipart
    @POST("/file/oss/uploadImg")
    Observable<UpImageBean> uploadHeadFile(@Part MultipartBody.Part file);

    // 微信支付
    @POST("/third/pay")
    Observable<WeiXinPayResultBean> GetPayByWeiXin(@Body ReqWeiXinPayBean params);

    // 得到全部订单的数量
    @POST("/user/userOrder/getAllOrderNum")
    Observable<OrderItemBean> GetCarItemNum(@Body ReqbyIdBean params);

    // 得到待支付订单的数量与列表
    @POST("/user/userOrder/queryUserOrder")
    Observable<MyOrderListBean> GetOderList(@Body ReqOrderListBean params);

    // 得到全部订单的列表
    @POST("/user/userOrder/queryUserOrder")
    Observable<MyOrderListBean> GetOderListAll(@Body ReqOrderListAllBean params);

    // 任务列表
    @GET("/mbl/task")
    Observable<RenWuListBean> GetRenWuList();

    // 签到
    @POST("/mbl/task/sign")
    Observable<QianDaoBean> QianDao(@Body ReqbyIdBean params);

    // 增加点击次数
    @POST("/mbl/content/product/count")
    Observable<BaseEntity> addClickCount(@Body Map params);

    // 积分记录
    @POST("/user/userIntegralLog/queryUserIntegralLog")
    Observable<JifenListBean> GetJIfenList(@Body ReqJifenBean params);

    // 打卡
    @POST("/course/courseset/punch")
    Observable<DaKaBean> DaKa(@Body ReqDaKaBean params);

    // 提交订单信息
    @POST("/user/userOrder/directCreateUserOrder")
    Observable<ComData4> BuyGood(@Body ReqBuyBean params);

    // 提交订单信息
    @POST("/user/userOrder/createUserOrder")
    Observable<ComData4> BuyGoodByCarOrder(@Body ReqCarOrderBuyBean params);

    // 得到商品详情
    @POST("/user/userOrder/queryGoodsDetail")
    Observable<GoodInfoBean> GetGoodInfo(@Body ReqShopInfoBean params);

    // 添加商品至购物车
    @POST("/user/userShoppingCart/saveUserCart")
    Observable<ComData4> AddToCar(@Body ReqAddtoCarBean params);

    /**
     * Fetches the cart contents selected by ReqCarBean. It pairs with AddToCar and DeLCarList:
     * nothing here caches or pushes cart state, so after either of those succeeds, the displayed
     * cart reflects the change only once this call is made again.
     */
    @POST("/user/userShoppingCart/queryUserCart")
    Observable<CarListBean> GetCarList(@Body ReqCarBean params);

    /**
     * Removes the cart entries named in ReqDelCarBean. It answers with the generic ComData4 reply
     * that AddToCar, BuyGood, FistSee and the address calls also use, so the outcome has to be
     * read from that shared bean. There is no delete-specific response type.
     */
    @POST("/user/userShoppingCart/deleteUserCart")
    Observable<ComData4> DeLCarList(@Body ReqDelCarBean params);

    // 我的收货地址
    @POST("/user/queryUserAddress")
    Observable<AddressListBean> GetMyAddress(@Body ReqbyIdBean params);

    // 添加收货地址
    @POST("/user/saveUserAddress")
    Observable<ComData4> AddAddress(@Body ReqAddAdressBean params);

    // 修改收货地址
    @POST("/user/updateUserAddress")
    Observable<ComData4> ChangeAddressInfo(@Body ReqAddAdressBean params);

    // 省市区列表
    @POST("/user/userArea/queryAreaList")
    Observable<ProViceBean> GetProvice(@Body ReqNoThingBean params);

    @GET("user/userOrder/queryGoodsCategory")
    Observable<PicListBean> GetTaskPic(@Query("page") String page,
                                       @Query("task_type") String task_type
    );

    /**
     * Paged list at /mbl/raiders/ with a trailing slash, which is a different URL path from
     * GetIndexList's /mbl/raiders, so keep each exactly as written. Values are appended as query
     * text in declared order: GetGongLuelist("5", "1", "10", "c") requests
     * /mbl/raiders/?raidersId=5&pageStart=1&pageSize=10&channel=c. Every parameter is a String, so
     * callers format numbers themselves; a null one is left out of the URL.
     */
    @GET("/mbl/raiders/")
    Observable<GongLueListBean> GetGongLuelist(@Query("raidersId") String raidersId,
                                               @Query("pageStart") String pageStart
            , @Query("pageSize") String pageSize
            , @Query("channel") String channel
    );

    /**
     * Parameterless GET. It sends no paging or filter values, so the server alone decides what
     * AgeListBean contains.
     */
    @GET("/course/courseset/ageList")
    Observable<AgeListBean> GetAgeList();

    /**
     * Product list at /mbl/content/product/, keeping the trailing slash. It returns the same
     * IndexListBean as GetIndexList, so one response type serves both. Retrofit percent-encodes
     * each query value, so text should be passed raw. A search of "a b" is sent as a%20b, whereas
     * a pre-encoded "a%20b" would arrive as a%2520b. Any parameter passed as null is omitted.
     */
    @GET("/mbl/content/product/")
    Observable<IndexListBean> GetFuLilist(@Query("categoryId") String categoryId,
                                          @Query("pageStart") String pageStart
            , @Query("pageSize") String pageSize
            , @Query("text") String text
            , @Query("channel") String channel
    );

    // 得到商品列表
    @POST("/user/userOrder/queryGoods")
    Observable<ShopListBean> GetShopList(@Body RequestShopBean params);

    // 得到商品分类
    @POST("/user/userOrder/queryGoodsCategory")
    Observable<ProductCateBean> GetShopCate(@Body Map<String, Object> params);

    // 得到我收藏的产品
    @POST("/user/userCollect/userCollectList")
    Observable<GoodShouCangListBean> GetGoodShouCangList(@Body ReqGoodSouCangBean params);

    // 添加产品收藏
    @POST("/user/userCollect/saveUserCollect")
    Observable<ShouCangBean> AddGoodShouCang(@Body ReqShouCangBean params);

    // 活动评论列表
    @POST("/marketing/treasure/user/pageComment")
    Observable<HuoDongComBean> GetHuodongCommglist(@Body ReqHuoDongComBean params);

    /**
     * Unfiltered paged list at /mbl/raiders with no trailing slash. GetIndexList("1", "20")
     * requests /mbl/raiders?pageStart=1&pageSize=20. Unlike GetGongLuelist, it sends no raidersId
     * or channel, and the strings are not checked for being numeric before sending.
     */
    @GET("/mbl/raiders")
    Observable<IndexListBean> GetIndexList(
            @Query("pageStart") String pageStart,
            @Query("pageSize") String pageSize
    );

    /**
     * Categories at /mbl/raiders/category, filtered by type and channel as query strings.
     * GongLueInfo fills a {id} segment under the same /mbl/raiders/ prefix. Calling GongLueInfo
     * with the id "category" would request this same path, yet expect GongLueInfoBean instead of
     * IndexCateBean.
     */
    @GET("/mbl/raiders/category")
    Observable<IndexCateBean> GetShouYeCate(
            @Query("type") String type
            , @Query("channel") String channel
    );

    // 攻略详情
    @GET("/mbl/raiders/{id}")
    Observable<GongLueInfoBean> GongLueInfo(@Path("id") String id, @Query("channel") String channel
    );

    // 抽奖商品列表
    @POST("/marketing/treasure/user/marketingTreasurePageList")
    Observable<ChouJiangGoodSListBean> GetChouJiangList(@Body ReqChouJiangGoosBean params);

    // 得到活动商品详情
    @POST("/marketing/treasure/user/getMarketingTreasureDetails")
    Observable<ChouJiangGoodInfoBean> GetHuoDongGoodInfo(@Body ReqHuoDongGoodInfoBean params);

    // 我参与的抽奖列表
    @POST("/marketing/treasure/user/getMyMarketingTreasurePageList")
    Observable<MyChouJiangListBean> MyJoinCHouJiangList(@Body ReqMyChouJiangListBean params);


    // 检查更新
    @GET("/mbl/user/apkversion")
    Observable<BaseEntity<UpdateBean>> checkUpdate();

    //  获取所有卡片
    @GET("/mbl/card")
    Observable<BaseEntity<CardBean>> getCards();

    //  获取热词
    @GET("/mbl/content/hotword")
    Observable<BaseEntity<List<HotChiListBean>>> GetHotCi();

    // 购买/充电  需size
    @POST("/mbl/card/recharge")
    Observable<BaseEntity<CardBean>> chongdian(@Body Map params);

    //  挖矿
    @POST("/mbl/card/mining")
    Observable<BaseEntity<CardBean>> wakuang(@Body Map params);

    //  提交广告浏览任务
    @POST("/mbl/advert/view")
    Observable<BaseEntity<TaskResultBean>> submitGuanggao(@Body Map params);

    //  提交反馈
    @POST("/mbl/content/opinion")
    Observable<BaseEntity> submitFankui(@Body Map params);

    //  把任务日志提交云端，并返回任务结果
    @POST("/mbl/task/submit")
    Observable<BaseEntity<TaskResultBean>> submitTask(@Body Map params);

    //  广告轮播
    @GET("/mbl/content/resource")
    Observable<BaseEntity<List<BannerBean>>> getBanner();

    // 兑换
    @POST("/mbl/task/exchange")
    Observable<BaseEntity> duiHuan(@Body Map params);

    // 获取任务信息
    @GET("/mbl/task/infos")
    Observable<BaseEntity<MianfeinaInfos>> getHuoyueduInfos();

    // 获取兑换记录
    @GET("/mbl/task/exchange")
    Observable<BaseEntity<DuihuanJiluBean>> getDuihuanJilu();

    // 集卡
    @POST("/mbl//card")
    Observable<BaseEntity<CardBean>> postJika(@Body Map params);

    //  根据条件得到活跃度挑战列表
    @POST("/mbl/task/taskActivity")
    Observable<BaseEntity<List<HuoyueDuBean>>> postHuoyueDu(@Body Map params);

    // 查询活跃度挑战列表
    @GET("/mbl/task/taskActivity")
    Observable<BaseEntity<List<HuoyueDuBean>>> getHuoyueDu();

    // 获取朋友列表
    @GET("/mbl/user/relation")
    Observable<BaseEntity<FriendBean>> getFriendList(@Query("status") String status);

    // 列表卡片收纳
    @POST("/mbl/card/taskGain")
    Observable<BaseEntity<CardBean>> lijilingqu(@Body Map params);

    // 任务完成提交时收纳
    @POST("/mbl/task/taskGather")
    Observable<BaseEntity<String>> submitFanbei(@Body Map params);

    // 任务完成提交返回的卡片直接收纳
    @POST("/mbl/card/taskSubmit")
    Observable<BaseEntity<CardBean>> submitCardTask(@Body Map params);

    // 活动变成积分
    @POST("/mbl/user/activityToPoint")
    Observable<BaseEntity> activityToPoint();

    //  获取公告
    @GET("/mbl/user/opinions")
    Observable<BaseEntity<BasePageBean<Opinion>>> getNotice(@Query("pageStart") int pageStart,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("status") String status);

    //  标记公告已读
    @POST("/mbl/user/opinions/{opinionId}/reader")
    Observable<BaseEntity> readerOpinion(@Path("opinionId") String id);

    //  合成卡片
    @POST("/mbl/card/cardMerge")
    Observable<BaseEntity> postHecheng(@Body Map params);

    //  发起或参与答题
    @POST("/mbl/task/question/gather")
    Observable<BaseEntity<DaTiResult>> postLingqu(@Body Map params);

    //答案提交
    @POST("/mbl/task/question/result")
    Observable<BaseEntity<DaTiResult>> postAnswer(@Body List<Map> params);

    //答案奖励翻倍
    @POST("/mbl/task/question/result/multiple")
    Observable<BaseEntity<DaTiResult>> postFanbei(@Body Map params);

    //通用卡交换成万能卡
    @POST("/mbl/card/cardTo")
    Observable<BaseEntity<CardBean>> postWannengkaDUihuan(@Body Map params);

    //提前结束集卡
    @POST("/mbl/card/cancenCardUser")
    Observable<BaseEntity> tiqianJieshuJika(@Body Map params);

    // 答题页内容
    @GET("/mbl/task/question/init")
    Observable<QuestionHomeBean> getQuestionHome();

    // 答题体力
    @POST("/mbl/task/question/power")
    Observable<QuestionHomeBean> postTili();

    // 金币换取体力
    @POST("/mbl/task/question/point/exchange")
    Observable<QuestionHomeBean> jinbiHuanTili();

    // 答题列表
    @GET("mbl/task/question/init/{categoryId}")
    Observable<QuestionDetail> getQuestionDetail(@Path("categoryId") int categoryId);

    // 客服列表
    @GET("/mbl/user/customservice")
    Observable<BaseEntity<List<KefuBean>>> getKefulist();

    // 招财猫初始化
    @GET("/mbl/play/luckycat/init")
    Observable<BaseEntity<ZhaoCaiBean>> getZhaoCai();

    // 招财猫抽卡
    @POST("/mbl/play/luckycat/submit")
    Observable<BaseEntity<ZhaocaiResultBean>> postZhaoCai(@Body Map params);

}
