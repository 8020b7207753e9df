/*
 * Declares the app's HTTP endpoints as Retrofit methods that return RxJava Observables, and builds
 * one shared implementation of them. Every request goes through a single OkHttp interceptor that
 * attaches the current session token and logs the request and the response. Most replies are
 * parsed into an ApiResult wrapper, whose state callers compare with "Y". Endpoints take their
 * arguments either as URL path segments or as form fields; only methods marked FormUrlEncoded may
 * use Field parameters.
 */
package com.zalsatro.b2b.network;

import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.bean.AdGroup;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.CenterInfo;
import com.zalsatro.b2b.bean.CorpSummary;
import com.zalsatro.b2b.bean.FinanceDetail;
import com.zalsatro.b2b.bean.GoodPage;
import com.zalsatro.b2b.bean.GoodSummary;
import com.zalsatro.b2b.bean.ListPage;
import com.zalsatro.b2b.bean.MemberInfo;
import com.zalsatro.b2b.bean.Message;
import com.zalsatro.b2b.bean.NameItem;
import com.zalsatro.b2b.bean.RecommendPage;
import com.zalsatro.b2b.bean.RongToken;
import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.util.UserSession;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiService {

  /**
   * Built once when the interface is first loaded, so the base URL and the client are fixed for
   * the life of the process. serializeNulls changes only what Gson writes, and Gson parses every
   * JSON reply into the declared return types.
   */
  ApiService INSTANCE = new Retrofit.Builder()
      .baseUrl(UrlConfig.apiBaseUrl)
      .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
      .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          // The token is read again on every request, so a login or logout takes effect on the
          // next call without rebuilding the client.
          final String token = UserSession.getToken();
          Request request = chain.request();
          // header() replaces any app_token header already on the request instead of adding a
          // second one.
          final Request authorizedRequest = request.newBuilder().header("app_token", token).build();
          // Only the method and host are logged, so paths, path-segment arguments and form bodies
          // stay out of the log.
          Logger.d("request:" + authorizedRequest.method() + " " + authorizedRequest.url().host());
          Response response = chain.proceed(authorizedRequest);
          // string() reads the whole body and closes it, so the body must be rebuilt below;
          // otherwise the Gson converter would get a stream that is already consumed.
          final String bodyText = response.body().string();
          Logger.d("response:" + response.code());
          // The copy keeps the original content type, so the converter decodes the buffered text
          // the same way it would have decoded the network stream.
          response = response.newBuilder()
              .body(ResponseBody.create(response.body().contentType(),bodyText)
              ).build();
          return response;
        }
      }).build())
      .build().create(ApiService.class);

  @POST("api/getMarkets") Observable<ApiResult<Map<String, List<CenterInfo>>>> getMarkets();

  @FormUrlEncoded @POST("api/patent/list") Observable<ApiResult<GoodPage>> getPatentList(@Field("pageIndex") int pageIndex);

  /**
   * This is the only call that returns a bare type rather than an ApiResult, and it also sends the
   * token as a form field next to the header.
   */
  @FormUrlEncoded @POST("api/getRongToken/") Observable<RongToken> getRongToken(@Field("app_token") String token);

  /**
   * The name and password go in as path segments, so Retrofit URL-encodes them into the path
   * rather than the body.
   */
  @POST("api/login/member/{name}/{pwd}") Observable<ApiResult<UserInfo>> login(@Path("name") String name, @Path("pwd") String pwd);

  @POST("api/register/{phone}/{pwd}/{code}")  Observable<ApiResult<String>> register(@Path("phone") String phone, @Path("pwd") String pwd,@Path("code") String code);

  /**
   * typeId is a path segment, while the rest are form fields under the keys written in the
   * annotations.
   */
  @FormUrlEncoded @POST("api/patent/apply/{typeId}") Observable<ApiResult<String>> applyPatent(@Path("typeId") String typeId,@Field("domain") String domain, @Field("contacts") String contacts, @Field("mobile") String mobile, @Field("description") String description);


  /**
   * Form keys are sent exactly as written in the annotations; the Java parameter names exist only
   * for callers. Parameter order decides which value lands under which key.
   */
  @FormUrlEncoded @POST("api/finance/apply") Observable<ApiResult<String>> applyFinance(@Field("fid") String fid, @Field("dkje") String money, @Field("dkqx") String period, @Field("credit") String credit, @Field("jynx") String businessYears, @Field("zjyls") String yearlyTurnover, @Field("dgyhls") String monthlyTurnover , @Field("address") String address , @Field("sffc") String houseProperty  , @Field("sfyc") String vehicle  , @Field("contacts") String contacts , @Field("mobile") String mobile);

  @POST("api/patent/domainList") Observable<ApiResult<List<NameItem>>> getPatentDomains();

  @FormUrlEncoded @POST("api/message/list") Observable<ApiResult<ListPage<Message>>> getMessageList(@Field("pageIndex") int pageIndex);

  @POST("api/getLoginDynamicCode/{phone}")  Observable<ApiResult<String>> getLoginDynamicCode(@Path("phone") String phone);

  @POST("api/login/dynamic/{phone}/{code}") Observable<ApiResult<UserInfo>> loginByDynamicCode(@Path("phone") String phone,@Path("code") String code);

  /**
   * TokenSync passes a value for one provider and an empty string for the other two.
   */
  @FormUrlEncoded @POST("api/pushUserToken/save") Observable<ApiResult<Object>> savePushTokens(@Field("xiaomiToken") String xiaomi, @Field("jiguangToken") String jiguang, @Field("huaweiToken") String huawei);

  @POST("api/member") Observable<ApiResult<MemberInfo>> getMember();

  @FormUrlEncoded @POST("api/innovateFinance/list") Observable<ApiResult<RecommendPage<GoodSummary>>> getInnovateFinanceList(@Field("pageIndex") int pageIndex);

  @POST("api/getDynamicCode/{phone}")  Observable<ApiResult<String>> getDynamicCode(@Path("phone") String phone);

  @FormUrlEncoded @POST("api/supplyChainFinance/list") Observable<ApiResult<RecommendPage<GoodSummary>>> getSupplyChainFinanceList(@Field("pageIndex") int pageIndex);

  @POST("api/adInfo/{adId}") Observable<ApiResult<AdGroup>> getAdInfo(@Path("adId") String adId);

  @FormUrlEncoded @POST("api/smallLoanFinance/list") Observable<ApiResult<RecommendPage<GoodSummary>>> getSmallLoanFinanceList(@Field("pageIndex") int pageIndex);

  /**
   * Unlike the other paths, this one sits under corp/ rather than api/, relative to the same base
   * URL.
   */
  @POST("corp/{corpId}/getCorpName") Observable<ApiResult<CorpSummary>> getCorpName(@Path("corpId") String corpId);

  @POST("api/finance/detail/{fId}") Observable<ApiResult<FinanceDetail>> getFinanceDetail(@Path("fId") String financeId);
}
