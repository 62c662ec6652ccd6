/*
 * Turns each model request into exactly one call on the shared iHttp client, pairing a fixed
 * endpoint URL with a verb (get, post, post2 or put) and the caller's callback. The methods are
 * void, so results reach the caller only through the callback passed in, whose type argument names
 * the bean tied to that endpoint. Ids that select a resource are spliced into the URL path by
 * string concatenation. Other request values travel in the map, which is handed to the client as
 * is. Endpoints that take no values pass null for the map.
 */
package com.renvovia.app.model.biz;

import android.content.SharedPreferences;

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
 * iHttp here resolves to the static constant inherited through IBaseModel from BaseModel, so every
 * instance of this class talks through the same client object.
 */
public class BaseModelImpl implements IBaseModel {
    private SharedPreferences user;

    @Override
    public void getCode(HttpCallback<CodeBean> callback, Map<String, String> map) {
        // The map is handed straight to the client's get for the getMessage endpoint, and the
        // callback is typed for CodeBean.
        iHttp.get("http://api.course-portal.example/api/v1/getMessage", map, callback);
    }

    @Override
    public void getLogin(HttpCallbackT callback, Map<String, String> map) {
        // Login is the only request sent over https and the only one using post2, and its
        // HttpCallbackT has no type argument, so no result bean is fixed by this method.
        iHttp.post2("https://api.course-portal.example/api/v1/login", map, callback);
    }

    @Override
    public void getHome(HttpCallback<HomeBean> callback, Map<String, String> map) {
        // Home, like searchAll and the user-id collections path, sits under v2, while most other
        // endpoints here are v1.
        iHttp.get("http://api.course-portal.example/api/v2/home", map, callback);
    }

    @Override
    public void getLectureHall(HttpCallback<LectureHallBean> callback) {
        // With no request values, null is passed as the map, so this endpoint relies on the client
        // accepting a null map; the same holds for the other null-map calls.
        iHttp.get("http://api.course-portal.example/api/v1/bannersAndCategories", null, callback);
    }

    @Override
    public void getUnicorn(HttpCallback<UnicornHomeBean> callback) {
        iHttp.get("http://api.course-portal.example/api/v1/sxyHome", null, callback);
    }

    @Override
    public void getFM(HttpCallback<FMLvBean> callback, Map<String, String> map) {
        iHttp.get("http://api.course-portal.example/api/v1/getFMCourseList", map, callback);
    }

    @Override
    public void getFMClass(HttpCallback<FMCategoryListBean> callback, Map<String, String> map, String id) {
        // The String id is appended unescaped; a null id yields the literal segment "null", and a
        // value containing '/' or '?' would change the path, so callers pass a plain id.
        iHttp.get("http://api.course-portal.example/api/v1/getFMClassListByCourseId/" + id, map, callback);
    }

    @Override
    public void getFMClassInfo(HttpCallback<FMClassInfoBean> callback, String id) {
        iHttp.get("http://api.course-portal.example/api/v1/getFMClassInfoByClassId/" + id, null, callback);
    }

    @Override
    public void getFMIv(HttpCallback<FMIvBean> callback) {
        iHttp.get("http://api.course-portal.example/api/v1/fmBanner", null, callback);
    }

    @Override
    public void getHelpCenter(HttpCallback<HelpCenterBean> callback) {
        iHttp.get("http://api.course-portal.example/api/v1/gethelp", null, callback);
    }

    @Override
    public void getCourseDetails(HttpCallback<CourseDetailsBean> callback, Map<String, String> map, String idStr) {
        iHttp.get("http://api.course-portal.example/api/v1/course/" + idStr, map, callback);
    }

    @Override
    public void getCities(HttpCallback<CitiesBean> callback) {
        iHttp.get("http://api.course-portal.example/api/v1/activityCities", null, callback);
    }

    @Override
    public void getActivities(HttpCallback<ActivitiesBean> callback, Map<String, String> map, int id) {
        // The int id becomes a path segment; for example, id 3 gives
        // .../activityCity/3/activities, and the map rides along separately.
        iHttp.get("http://api.course-portal.example/api/v1/activityCity/" + id + "/activities", map, callback);
    }

    @Override
    public void getActivity(HttpCallback<ActivityBean> callback, Map<String, String> map, int id) {
        iHttp.get("http://api.course-portal.example/api/v1/activity/" + id, map, callback);
    }

    @Override
    public void getCollection(HttpCallback<MyCollectionBean> callback, Map<String, String> map, int id) {
        // Collections for a given user id use the v2 path, unlike getCollectionActivity, which
        // calls the id-less v1 user/collections endpoint.
        iHttp.get("http://api.course-portal.example/api/v2/user/" + id + "/collections", map, callback);
    }

    @Override
    public void getPersonal(HttpCallback<PersonalBean> callback, Map<String, String> map, int id) {
        // This issues a PUT to user/{id}, not a GET, passing the map to the client's put; the
        // reply is typed as PersonalBean.
        iHttp.put("http://api.course-portal.example/api/v1/user/" + id, map, callback);
    }

    @Override
    public void getMyCourse(HttpCallback<MyCourseBean> callback, Map<String, String> map, int id) {
        iHttp.get("http://api.course-portal.example/api/v1/user/" + id + "/courses", map, callback);
    }

    @Override
    public void getCourseOrder(HttpCallback<CourseOrderBean> callback, Map<String, String> map, int id) {
        iHttp.get("http://api.course-portal.example/api/v1/user/" + id + "/courseOrders", map, callback);
    }

    @Override
    public void getCollectionActivity(HttpCallback<CollectionActivityBean> callback, Map<String, String> map) {
        iHttp.get("http://api.course-portal.example/api/v1/user/collections", map, callback);
    }

    @Override
    public void getCourseOrders(HttpCallback<PlaceOrderBean> callback, Map<String, String> map) {
        // A POST to courseOrders with the map as its payload; the callback is typed as
        // PlaceOrderBean, the same type getActivityOrders uses for activityOrders.
        iHttp.post("http://api.course-portal.example/api/v1/courseOrders", map, callback);
    }

    @Override
    public void getActivityOrders(HttpCallback<PlaceOrderBean> callback, Map<String, String> map) {
        iHttp.post("http://api.course-portal.example/api/v1/activityOrders", map, callback);
    }

    @Override
    public void getActivityRegistration(HttpCallback<ActivityRegistrationBean> callback, int id) {
        // This hits the same activity/{id} path as getActivity but sends no map and types the
        // callback as ActivityRegistrationBean, so one endpoint feeds two different beans.
        iHttp.get("http://api.course-portal.example/api/v1/activity/" + id, null, callback);
    }

    @Override
    public void getMyOrderInvoice(HttpCallback<MyInvoiceBean> callback, Map<String, String> map, int id) {
        // Course and activity invoices share MyInvoiceBean and differ only in the final path
        // segment, courseInvoices versus activityInvoices.
        iHttp.get("http://api.course-portal.example/api/v1/user/" + id + "/courseInvoices", map, callback);
    }

    @Override
    public void getMyActivityInvoice(HttpCallback<MyInvoiceBean> callback, Map<String, String> map, int id) {
        iHttp.get("http://api.course-portal.example/api/v1/user/" + id + "/activityInvoices", map, callback);
    }

    @Override
    public void getSearch(HttpCallback<SearchBean> callback, Map<String, String> map) {
        iHttp.get("http://api.course-portal.example/api/v2/searchAll", map, callback);
    }

    @Override
    public void getClassDetails(HttpCallback<ClassDetailsBean> callback, String id) {
        // As in getFMClassInfo, a null String id would produce the path segment "null".
        iHttp.get("http://api.course-portal.example/api/v1/class/" + id, null, callback);
    }

    @Override
    public void getAllMessages(HttpCallback<AllMessagesBean> callback, Map<String, String> map, int id) {
        // Comments are addressed by an int course id, whereas getCourseDetails takes the course id
        // as a String for the same course/ prefix.
        iHttp.get("http://api.course-portal.example/api/v1/course/" + id + "/comments", map, callback);
    }

}
