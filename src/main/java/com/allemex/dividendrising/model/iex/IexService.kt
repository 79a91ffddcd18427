/*
 * Declares the per-ticker IEX endpoints: price, previous quote, dividends, splits, logo, news,
 * company and stats. Each method returns an unexecuted Call, which the caller must execute or
 * enqueue. The ticker fills the {ticker} path segment. The token defaults to
 * IexTokenManager.GetToken(), and that default is evaluated on every call. Filter defaults name
 * exactly the properties of the matching json class, so responses carry only the fields that get
 * decoded.
 */
package com.allemex.dividendrising.model.iex

import com.allemex.dividendrising.model.iex.json.IexCompany
import com.allemex.dividendrising.model.iex.json.IexDividend
import com.allemex.dividendrising.model.iex.json.IexLogo
import com.allemex.dividendrising.model.iex.json.IexNews
import com.allemex.dividendrising.model.iex.json.IexSplit
import com.allemex.dividendrising.model.iex.json.IexStats
import com.allemex.dividendrising.model.iex.json.IexStock
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IexService {
    /**
     * The response body is a bare number, decoded to Double by the IexNumberAdapter that
     * IexManager registers.
     */
    @GET("stock/{ticker}/price")
    fun requestRealTimePrice(@Path("ticker") ticker: String,
                             @Query("token") token: String = IexTokenManager.GetToken()): Call<Double>

    @GET("stock/{ticker}/previous")
    fun requestPreviousPrice(@Path("ticker") ticker: String,
                             @Query("token") token: String = IexTokenManager.GetToken()): Call<IexStock>

    /**
     * Shares its endpoint with requestDividendNext. Here the caller supplies range; there it
     * defaults to next.
     */
    @GET("stock/{ticker}/dividends")
    fun requestDividendHistory(@Path("ticker") ticker: String,
                               @Query("range") range: String,
                               @Query("token") token: String = IexTokenManager.GetToken(),
                               @Query("filter") fields: String = "exDate,paymentDate,amount,frequency"): Call<List<IexDividend>>

    @GET("stock/{ticker}/dividends")
    fun requestDividendNext(@Path("ticker") ticker: String,
                            @Query("range") range: String = "next",
                            @Query("token") token: String = IexTokenManager.GetToken(),
                            @Query("filter") fields: String = "exDate,paymentDate,amount,frequency"): Call<List<IexDividend>>

    /**
     * Like the dividend pair: the caller supplies range here, while requestSplitsNext fixes it to
     * next.
     */
    @GET("stock/{ticker}/splits")
    fun requestSplits(@Path("ticker") ticker: String,
                      @Query("range") range: String,
                      @Query("token") token: String = IexTokenManager.GetToken(),
                      @Query("filter") fields: String = "exDate,ratio"): Call<List<IexSplit>>

    @GET("stock/{ticker}/splits")
    fun requestSplitsNext(@Path("ticker") ticker: String,
                          @Query("range") range: String = "next",
                          @Query("token") token: String = IexTokenManager.GetToken(),
                          @Query("filter") fields: String = "exDate,ratio"): Call<List<IexSplit>>


    @GET("stock/{ticker}/logo")
    fun requestLogo(@Path("ticker") ticker: String,
                    @Query("token") token: String = IexTokenManager.GetToken()): Call<IexLogo>

    /**
     * Takes no range or filter, so every news field the server sends is matched against IexNews.
     */
    @GET("stock/{ticker}/news")
    fun requestNews(@Path("ticker") ticker: String,
                    @Query("token") token: String = IexTokenManager.GetToken()): Call<List<IexNews>>

    @GET("stock/{ticker}/company")
    fun requestCompany(@Path("ticker") ticker: String,
                       @Query("token") token: String = IexTokenManager.GetToken(),
                       @Query("filter") fields: String = "industry,website,sector"): Call<IexCompany>


    /**
     * Takes no filter, so the whole stats object is decoded into IexStats.
     */
    @GET("stock/{ticker}/stats")
    fun requestStats(@Path("ticker") ticker: String,
                       @Query("token") token: String = IexTokenManager.GetToken()): Call<IexStats>
}
