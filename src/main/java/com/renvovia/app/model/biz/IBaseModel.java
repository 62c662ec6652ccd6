/*
 * Declares the request operations of the model layer, each delivering its result through a
 * callback rather than a return value. Most take a typed HttpCallback whose bean type fixes what
 * the caller receives, plus an optional map of request values and sometimes a path id. By
 * extending BaseModel, every implementer gets the static iHttp constant in scope, which is how
 * BaseModelImpl reaches the client without declaring a field for it.
 */
package com.renvovia.app.model.biz;

import com.renvovia.app.model.entity.ActivitiesBean;
import com.renvovia.app.model.entity.ActivityBean;
import com.renvovia.app.model.entity.ActivityRegistrationBean;
import com.renvovia.app.model.entity.AllMessagesBean;
import com.renvovia.app.model.entity.CitiesBean;
import com.renvovia.app.model.entity.ClassDetailsBean;
import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.model.entity.CollectionActivityBean;
import com.renvovia.app.model.entity.CourseDetailsBean;
import com.renvovia.app.model.entity.CourseOrderBean;
import com.renvovia.app.model.entity.FMCategoryListBean;
import com.renvovia.app.model.entity.FMClassInfoBean;
import com.renvovia.app.model.entity.FMIvBean;
import com.renvovia.app.model.entity.FMLvBean;
import com.renvovia.app.model.entity.HelpCenterBean;
import com.renvovia.app.model.entity.HomeBean;
import com.renvovia.app.model.entity.LectureHallBean;
import com.renvovia.app.model.entity.MyCollectionBean;
import com.renvovia.app.model.entity.MyCourseBean;
import com.renvovia.app.model.entity.MyInvoiceBean;
import com.renvovia.app.model.entity.PersonalBean;
import com.renvovia.app.model.entity.PlaceOrderBean;
import com.renvovia.app.model.entity.SearchBean;
import com.renvovia.app.model.entity.UnicornHomeBean;
import com.renvovia.app.utils.callback.HttpCallback;
import com.renvovia.app.utils.callback.HttpCallbackT;

import java.util.Map;

/**
 * Implementers inherit the interface constant iHttp, so all of them share one client created by
 * HttpFactroy.
 */
public interface IBaseModel extends BaseModel {

    void getCode(HttpCallback<CodeBean> callback, Map<String, String> map);

    /**
     * getLogin is the only operation taking HttpCallbackT with no type argument, so this signature
     * does not fix a result type.
     */
    void getLogin(HttpCallbackT callback, Map<String, String> map);

    void getHome(HttpCallback<HomeBean> callback, Map<String, String> map);

    void getLectureHall(HttpCallback<LectureHallBean> callback);

    void getUnicorn(HttpCallback<UnicornHomeBean> callback);

    void getFM(HttpCallback<FMLvBean> callback, Map<String, String> map);

    /**
     * idStr is a String path id; the implementation concatenates it into the URL unescaped.
     */
    void getFMClass(HttpCallback<FMCategoryListBean> callback, Map<String, String> map, String idStr);

    void getFMClassInfo(HttpCallback<FMClassInfoBean> callback, String idStr);

    void getFMIv(HttpCallback<FMIvBean> callback);

    void getHelpCenter(HttpCallback<HelpCenterBean> callback);

    void getCourseDetails(HttpCallback<CourseDetailsBean> callback, Map<String, String> map, String idStr);

    void getCities(HttpCallback<CitiesBean> callback);

    /**
     * int ids here are path segments; a negative id such as -1 is concatenated as is, giving a
     * segment like -1.
     */
    void getActivities(HttpCallback<ActivitiesBean> callback, Map<String, String> map, int id);

    void getActivity(HttpCallback<ActivityBean> callback, Map<String, String> map, int id);

    void getCollection(HttpCallback<MyCollectionBean> callback, Map<String, String> map, int id);

    /**
     * Despite the name, the implementation sends the map with a PUT to user/{id}, so callers
     * should treat this call as a write.
     */
    void getPersonal(HttpCallback<PersonalBean> callback, Map<String, String> map, int id);

    void getMyCourse(HttpCallback<MyCourseBean> callback, Map<String, String> map, int id);

    void getCourseOrder(HttpCallback<CourseOrderBean> callback, Map<String, String> map, int id);

    void getCollectionActivity(HttpCallback<CollectionActivityBean> callback, Map<String, String> map);

    /**
     * Both order operations report through PlaceOrderBean; only the endpoint differs between
     * course and activity orders.
     */
    void getCourseOrders(HttpCallback<PlaceOrderBean> callback, Map<String, String> map);

    void getActivityOrders(HttpCallback<PlaceOrderBean> callback, Map<String, String> map);

    /**
     * Implemented with the same activity/{id} path as getActivity, but without a map and with a
     * different result bean.
     */
    void getActivityRegistration(HttpCallback<ActivityRegistrationBean> callback, int id);

    void getMyOrderInvoice(HttpCallback<MyInvoiceBean> callback, Map<String, String> map, int id);

    void getMyActivityInvoice(HttpCallback<MyInvoiceBean> callback, Map<String, String> map, int id);

    void getSearch(HttpCallback<SearchBean> callback, Map<String, String> map);

    /**
     * id is a String path segment, so it is handled like idStr in getFMClassInfo.
     */
    void getClassDetails(HttpCallback<ClassDetailsBean> callback, String id);

    void getAllMessages(HttpCallback<AllMessagesBean> callback, Map<String, String> map, int id);
}
