/*
 * Requests a recharge order for a type id from the V1 base URL, sending the caller's
 * authorization, and passes the ZhenzhibiOrder to the registered listener. The request runs on the
 * IO scheduler and results are delivered on the Android main thread. Failures never reach the
 * listener; a short toast is shown instead.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.app.App;
import com.renvovia.app.model.entity.ZhenzhibiOrder;
import com.renvovia.app.utils.ToastUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽 获取真知币充值订单
 */
public class ZhenzhibiModle {
    OngetZhenzhibiListener listener;

    public void setOngetZhenzhibiListener(OngetZhenzhibiListener listener){
        this.listener=listener;
    }
    /**
     * authorization and type_id are passed on unchanged, and a new Retrofit instance is built per
     * call.
     */
    public void getZhenzhibi_order(String authorization, int type_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.V1)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable<ZhenzhibiOrder> observable = service.getZhenzhibi(authorization, type_id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhenzhibiOrder>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whether from the network, an HTTP status or parsing, shows
                        // this same fixed message through the application context, whatever the
                        // actual cause.
                        ToastUtil.showShort(App.appContext,"没有对应的充值类型,类型id错误");
                    }

                    @Override
                    public void onNext(ZhenzhibiOrder bean) {
                        // Null when no listener was set; the order is then dropped.
                        if (listener!=null) {
                            listener.getZhenzhibiSuccess(bean);
                        }
                    }
                });

    }

    public interface OngetZhenzhibiListener{
        void getZhenzhibiSuccess(ZhenzhibiOrder bean);
    }

}
