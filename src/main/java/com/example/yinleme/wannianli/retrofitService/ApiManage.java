/*
 * The update server's API through Retrofit; the base URL is the string resource base_url.
 */
package com.example.yinleme.wannianli.retrofitService;

import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.UpDataBean;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ApiManage {
    /**
     * Built on the first getApi call and shared after that.
     */
    private static Api api;

    public interface Api {
        /**
         * The relative path is joined to base_url, and the channel is sent as the query parameter
         * channel. Retrofit rejects a base URL that does not end in "/".
         */
        @GET("api/version/check")
        Observable<UpDataBean> checkVersion(@Query("channel") String channel);
    }

    /**
     * Synchronized so that two threads calling first at the same time build only one instance.
     * base_url is read only at that first call.
     */
    public static synchronized Api getApi() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(App.getApp().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
