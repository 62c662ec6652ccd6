/*
 * Retrofit interface for the app's server calls, each returning an RxJava 1 Observable of a parsed
 * bean. Relative paths resolve against the base URL that the Retrofit instance is built with, and
 * the request is sent when the Observable is subscribed. @Query values go into the query string,
 * @Path values replace {name} segments, and methods marked @FormUrlEncoded send their @Field
 * values as a form body. Each bean type here matches the argument of one callback in the iview
 * package, which is how results reach the screens.
 */
package com.renvovia.app.api;

import com.renvovia.app.model.entity.AccountDetailBean;
import com.renvovia.app.model.entity.ActivityMoreBean;
import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.model.entity.FMHomeBean;
import com.renvovia.app.model.entity.FMPinDaoDetailBean;
import com.renvovia.app.model.entity.GetUserInfoBean;
import com.renvovia.app.model.entity.GetZhenzhiBean;
import com.renvovia.app.model.entity.HomeBean;
import com.renvovia.app.model.entity.JrsdBoFangListBean;
import com.renvovia.app.model.entity.JrsdByCourseidBean;
import com.renvovia.app.model.entity.LectureHallCidBean;
import com.renvovia.app.model.entity.LectureHallContentBean;
import com.renvovia.app.model.entity.MyAccountCardBean;
import com.renvovia.app.model.entity.MyActivityBean;
import com.renvovia.app.model.entity.MyCollectionBean;
import com.renvovia.app.model.entity.MyCountBean;
import com.renvovia.app.model.entity.MyFriendDetailBean;
import com.renvovia.app.model.entity.RandCourseBean;
import com.renvovia.app.model.entity.ReadingMoreBean;
import com.renvovia.app.model.entity.SearchBean;
import com.renvovia.app.model.entity.SearchByParentidBean;
import com.renvovia.app.model.entity.SearchWordsBean;
import com.renvovia.app.model.entity.SxyCountViewNumBean;
import com.renvovia.app.model.entity.TjCourseBean;
import com.renvovia.app.model.entity.UnicornCidBean;
import com.renvovia.app.model.entity.UnicornCidContentBean;
import com.renvovia.app.model.entity.UnicornCinfoidBean;
import com.renvovia.app.model.entity.UnicornHomeBean;
import com.renvovia.app.model.entity.UnicornPinDaoDetailBean;
import com.renvovia.app.model.entity.UnicornPriceBean;
import com.renvovia.app.model.entity.UpdateImgBean;
import com.renvovia.app.model.entity.UpdatePersonalBean;
import com.renvovia.app.model.entity.ZhenzhibiOrder;
import com.renvovia.app.module.fm.bean.FMCourseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Id types are mixed: some ids are ints, while ids used as path segments and some form fields are
 * Strings. Only the collections and activities calls take an Authorization header, and callers
 * pass it with each call.
 */
public interface ApiService {
    /**
     * 获取首页数据
     */
    @GET("home")
    Observable<HomeBean> getHome();

    /**
     * Fm首页
     */
    @GET("fmHome")
    Observable<FMHomeBean> getFMhome(@Query("page") int page);

    /**
     * fm播放器列表
     */
    @GET("fmBoFangQi")
    Observable<FMCourseBean> getFmBfList(@Query("userid") int userid, @Query("courseid") int courseid, @Query("parentid") String parentid);


    /**
     * 金融时代播放器列表
     */
    @GET("jrsdBoFangList")
    Observable<JrsdBoFangListBean> getJrsdBfList();

    /**
     * 根据classid获取数据
     */
    @GET("getClassInfoByClassId/{cinfoid}")
    Observable<UnicornCinfoidBean> getUnicorncinfoidId(@Path("cinfoid") String classid);

    /**
     * 通过金融时代courseid获取数据
     */
    @GET("jrsdGetClassByCourseId")
    Observable<JrsdByCourseidBean> getJrsdClassByCourseid(@Query("courseid") int id);

    /**
     * 点击状态计数value++
     */

    @FormUrlEncoded
    @POST("sxyCountViewNum")
    Observable<SxyCountViewNumBean> getsxyCountViewNum(@Field("courseid") int courseid, @Field("classid") int classid);

    /**
     * Sends the key as a query parameter to admin/getPicTokenOverwrite and parses the reply as an
     * UpdateImgBean.
     */
    @GET("admin/getPicTokenOverwrite")
    Observable<UpdateImgBean> getToken(@Query("key") String key);

    /**
     * Sends the same kind of key as a query parameter to getPicUrl and parses the reply as a
     * CodeBean.
     */
    @GET("getPicUrl")
    Observable<CodeBean> getImg(@Query("key") String key);

    /**
     * The argument fills the {id} path segment even though it is named headerurl. No body or field
     * is declared, so the PUT carries only the path.
     */
    @PUT("user/{id}")
    Observable<UpdatePersonalBean> getUpdateInfo(@Path("id") String headerurl);

    /**
     * Parameterless GET whose reply becomes an ActivityMoreBean.
     */
    @GET("getActivityMore")
    Observable<ActivityMoreBean> getActivityMore();

    /**
     * Parameterless GET whose reply becomes a ReadingMoreBean.
     */
    @GET("getReadingMore")
    Observable<ReadingMoreBean> getReadingMore();

    /**
     * 热门课程点击更多
     */
    @GET("getHotCourseMore")
    Observable<TjCourseBean> getTjCourse();



    /**
     * 限时免费点击更多
     */
    @GET("getAllLimitFree")
    Observable<TjCourseBean> getLimitFreeMore();

    /**
     * 听见学堂播放器
     */

    @GET("djtGetClassInfoByCourseId")
    Observable<LectureHallCidBean> getLectureCid(@Query("courseid") int id, @Query("userid") int userid);

    /**
     * 通过id获取听见学堂简短介绍
     */

    @GET("djtGetContentByCourseId")
    Observable<LectureHallContentBean> getLectureHallContent(@Query("courseid") int courseid);

    /**
     * 独角兽学堂业务
     */

    /**
     * 获取首页列表数据
     */
    @GET("sxyHome")
    Observable<UnicornHomeBean> getUnicornDatas(@Query("page") int page);

    /**
     * 通过独角兽详情courseid获取数据
     */
    @GET("sxyGetClassInfoByCourseId")
    Observable<UnicornCidBean> getUnicornId(@Query("courseid") int id, @Query("userid") int userid);

    /**
     * 通过独角兽详情id获取播放列表
     */
    @GET("getParentCatInfoById")
    Observable<UnicornPriceBean> getUnicornPrice(@Query("id") int id);

    /**
     * 通过独角兽详情id获取简介
     */
    @GET("sxyGetContentByCourseId")
    Observable<UnicornCidContentBean> getUnicornContent(@Query("courseid") int courseid);

    /**
     * Pages one unicorn channel by categoryid and page number. It has the same shape as the FM
     * channel call below but a different path and bean.
     */
    @GET("sxyPinDaoDetailCourseByPage")
    Observable<UnicornPinDaoDetailBean> getUnicornPinDaoDetailCourse(@Query("categoryid") int categoryid, @Query("page") int page);

    /**
     * FM频道页
     */
    @GET("fmPinDaoDetailCourseByPage")
    Observable<FMPinDaoDetailBean> getFMPinDaoDetailCourse(@Query("categoryid") int categoryid, @Query("page") int page);

    /**
     * 个人中心
     */

    /**
     * 微信充值真知币
     */

    @FormUrlEncoded
    @POST("createzzcoinorder")
    Observable<ZhenzhibiOrder> getZhenzhibi(@Field("user_id") String uid, @Field("chargetypeid") int chargetypeid);

    /**
     * 个人信息接口
     */
    @GET("getUserInfoByMobile/{mobile}")
    Observable<GetUserInfoBean> getUserInfo(@Path("mobile") String mobile);

    /**
     * 查询我的真知币
     */
    @GET("myZZCoin/{uid}")
    Observable<GetZhenzhiBean> getZhenzhi(@Path("uid") String userid);

    /**
     * 查询我的累计数据
     */
    @GET("mystatistic/{id}")
    Observable<MyCountBean> getCount(@Path("id") String uid);

    /**
     *我的好友列表
     */
    @GET("myInviteList/{uid}")
    Observable<MyFriendDetailBean> getFriendDetail(@Path("uid") String userid);

    /**
     * 查询我的账户
     */
    @GET("getaccountdetail")
    Observable<AccountDetailBean> getAccountDetail(@Query("user_id") int userid);

    /**
     * 绑定真知卡
     */
    @FormUrlEncoded
    @POST("rechargeCardBind")
    Observable<MyAccountCardBean> getCardBind(@Field("uid") String userid, @Field("code") String code);

    /**
     * 我的收藏
     */
    @GET("user/{userid}/collections")
    Observable<MyCollectionBean> getMyCollections(@Path("userid") int userid, @Query("type") int type, @Query("page")int page, @Header("Authorization")String Authorization);

    /**
     * 我的活动
     */

    @GET("user/{userid}/activities")
    Observable<MyActivityBean> getMyActivity(@Path("userid") int userid, @Query("page")int page, @Header("Authorization")String Authorization);



    /**
     * 热门搜索
     */
    @GET("hotWords")
    Observable<SearchWordsBean> getSearchWords();

    /**
     * 搜索结果
     */
    @GET("searchAll")
    Observable<SearchBean> getSearchResult(@Query("keyword")String word);

    /**
     * Parameterless GET returning a RandCourseBean; any randomness is chosen by the server.
     */
    @GET("getRandCourse")
    Observable<RandCourseBean> getRandCourse();

    /**
     * 按分类分页搜索结果
     */
    @GET("searchAllByParentId")
    Observable<SearchByParentidBean> getSearchByParentidResult(@Query("parentid")int parentid, @Query("keyword")String keyword, @Query("page")int page);

}
