/*
 * Retrofit interface for the constellation API, in which each method issues a GET and returns one
 * RxJava Observable of a response bean. Every path is an absolute URL, which Retrofit uses in
 * place of any base URL, and each repeats the StarApi.STAR_DOMAIN prefix.
 */
package com.garmedex.star.mvp.model.api;

import com.garmedex.star.mvp.model.bean.StarDetailDataList;
import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;
import com.garmedex.star.mvp.model.bean.StarMainDataList;
import com.garmedex.star.mvp.model.bean.StarPairList;
import com.garmedex.star.mvp.model.bean.StarRecommendDataList;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface StarService {


    /**
     * 获取相关星座配对数据
     */
    @Headers({"Content-Type:application/json"})
    @GET("https://api.starfortune.example/api/fortune-app/constellation/findPair")
    Observable<StarPairList> getStarPairDataList(@Query("name") String name);


    /**
     * 获取星座推荐列表
     */
    @Headers({"Content-Type:application/json"})
    @GET("https://api.starfortune.example/api/fortune-app/constellation/findRecommendation")
    Observable<StarRecommendDataList> getStarRecommendDataList();


    /**
     * 根据星座名称获取星座运势详情数据
     */
    @Headers({"Content-Type:application/json"})
    @GET("https://api.starfortune.example/api/fortune-app/constellation/findFortuneInfo")
    Observable<StarDetailDataList> getStarDetailDataList(@Query("name") String name);


    /**
     * Returns the same title tree type that StarDetailActivityPresenter parses from a bundled
     * asset; it takes no query parameters.
     */
    @Headers({"Content-Type:application/json"})
    @GET("https://api.starfortune.example/api/api/4/news/latest")
    Observable<StarDetailTreeItemData> getStarDetalTitleData();


    /**
     * Yields StarMainDataList, the response type StarMainPresenter consumes; it takes no query
     * parameters.
     */
    @Headers({"Content-Type:application/json"})
    @GET("https://api.starfortune.example/api/fortune-app/constellation/findFortuneList")
    Observable<StarMainDataList> getStarDataList();
}
