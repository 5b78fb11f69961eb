/*
 * Builds Retrofit service proxies that parse JSON bodies with Gson; each request builds a fresh
 * Retrofit and OkHttpClient from one shared builder holding a 30-second connect and 10-second read
 * timeout.
 */
package com.example.module_zqc_jing_ji_shi.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object JingJiShiServiceCreator {
    /**
     * 设置连接超时时长 30s
     */
    private const val CONNECT_TIMEOUT: Long = 30

    /**
     * 设置获取数据超时时长 10s
     */
    private const val READ_TIMEOUT: Long = 10

    /**
     * Each createRetrofit call builds a new OkHttpClient with these timeouts.
     */
    private val mOkHttpClientBuilder = OkHttpClient().newBuilder().apply {
        this.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        this.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)

    }
    /**
     * Retrofit needs serviceClass to be an interface and baseUrl to end with a slash, or building
     * throws IllegalArgumentException.
     */
    fun <T> createRequest(serviceClass:Class<T>, baseUrl:String): T = createRetrofit(baseUrl).create(serviceClass)

    /**
     * The reified form lets callers write createRequestApi<Api>(url) without passing the class.
     */
    inline fun <reified T> createRequestApi(baseUrl:String): T = createRequest(T::class.java,baseUrl)

    private fun createRetrofit(baseUrl: String) : Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                mOkHttpClientBuilder.build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
