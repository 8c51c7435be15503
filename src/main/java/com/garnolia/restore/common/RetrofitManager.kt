/*
 * Builds one Retrofit instance on demand and hands out service proxies from it through create.
 * Every call passes through an OkHttp client with 60-second timeouts and two interceptors in
 * order: a logger that writes the request and response to DebugLog, then a header interceptor that
 * adds app and token headers before the request is sent. The Retrofit field is filled on the first
 * create call and reused afterwards.
 */
package com.garnolia.restore.common

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.fast.mvvm.adapter.FlowAdapterFactory
import com.fast.mvvm.network.CustomGsonConverterFactory
import com.fast.mvvm.utils.MMKVUtils
import dou.yin.one.ext.accessChannelType
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import logging.DebugLog
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import retrofit2.Retrofit

/**
 * desc  : retrofit 管理类
 */
object RetrofitManager {

    private var retrofit: Retrofit? = null

    private fun getOkhttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(customLogInterceptor)
            .addInterceptor(headerInterceptor)
            .retryOnConnectionFailure(true)
            .build()
    }

    private val customLogInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val requestLog = generateRequestLog(request)
            // The log is written only after proceed returns, so a call that throws from proceed
            // writes no log for that request.
            val response = chain.proceed(request)
            val responseLog = generateResponseLog(response)
            val result = StringBuilder()
            result.append(requestLog)
            result.append(responseLog)
            DebugLog.d(result.toString())

            return response
        }

        @Deprecated("unused")
        private fun printInfo(request: Request?, response: Response?) {
            if (request == null || response == null) {
                return
            }
            val requestString = getRequestParams(request)
            val isFile = requestString.contains("IsFile")
            val requestLog = StringBuilder()
            requestLog.append(" Request Url-->：").append(request.method)
                .append(" ").append(request.url).append(" \r\n").append(" Request Header-->：")
                .append(getRequestHeaders(request)).append(" \r\n").append(" Request Parameters-->：")
                .append(if (!isFile) "文件上传，不打印请求参数" else requestString)
            val code = response.code
            val responseLog = StringBuilder()
            responseLog.append(" Response Result ")
                .append(if (code == 200) "" else code).append(" -->：")
                .append(getResponseText(response))
            val result = StringBuilder()
            result.append(requestLog).append(responseLog)
        }

        private fun generateRequestLog(request: Request?): String {
            if (request == null) {
                return ""
            }
            val requestString = getRequestParams(request)
            // printParams is true when the body lacks the "IsFile" marker, so the placeholder text is
            // printed only when the marker is present.
            val printParams = !requestString.contains("IsFile")
            val requestLog = StringBuilder()
            requestLog.append("自定义日志打印 \r\n").append(" Request Time-->：")
                .append(TimeUtils.millis2String(System.currentTimeMillis())).append(" \r\n")
                .append(" Request Url-->：").append(request.method).append(" ")
                .append(request.url).append(" \r\n").append(" Request Header-->：")
                .append(getRequestHeaders(request)).append(" \r\n")
                .append(" Request Parameters-->：")
                .append(if (!printParams) "文件上传，不打印请求参数" else requestString).append(" \n ")
            return requestLog.toString()
        }

        private fun generateResponseLog(response: Response?): String {
            if (response == null) {
                return ""
            }

            val code = response.code
            val responseLog = StringBuilder()
            responseLog.append("Response Time-->：").append(TimeUtils.millis2String(System.currentTimeMillis()))
                .append(" \r\n").append(" Response Result ")
                .append(if (code == 200) "" else code)
                .append(" -->：")
                .append(getResponseText(response))
            return responseLog.toString()
        }

        /**
         * 获取请求时所带的请求头
         */
        private fun getRequestHeaders(request: Request): String {
            val headers = request.headers
            return if (headers.size > 0) {
                headers.toString()
            } else "Empty!"
        }

        /**
         * 获取请求时所带的参数
         *
         * @param request request
         * @return String String
         */
        private fun getRequestParams(request: Request): String {
            var requestString: String? = null
            try {
                val body = request.body
                if (body != null) {
                    val buffer = Buffer()
                    // Writing the body into a separate Buffer reads it for the log. The charset
                    // comes from the Content-Type and falls back to UTF-8.
                    body.writeTo(buffer)
                    val contentType = body.contentType()
                    val charset = contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                    requestString = buffer.readString(charset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returns "Empty!" when there is no body, when the body is empty, or when reading it
            // threw.
            return if (requestString.isNullOrEmpty()) {
                "Empty!"
            } else requestString!!
        }

        /**
         * 获取请求后的响应信息
         *
         * @param response response
         * @return String String
         */
        private fun getResponseText(response: Response): String {
            var result: String = "Empty!"
            try {
                val body = response.body
                if (body != null) {
                    val source = body.source()
                    // Requesting Long.MAX_VALUE bytes pulls the whole response body into the
                    // source's buffer. Reading from a clone leaves that buffer untouched, so the
                    // caller still receives the full body after logging.
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    val contentType = body.contentType()
                    val charset = contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                    // contentLength is -1 when the length is unknown, which is not 0, so such
                    // bodies are still read. Only a declared length of 0 keeps the "Empty!"
                    // default.
                    if (body.contentLength().toInt() != 0) {
                        result = buffer.clone().readString(charset)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }
    }


    private fun getRetrofit(): Retrofit {
        // The instance is built once with the Flow call adapter, the custom Gson converter and the
        // logged client. The base URL comes from the app.server.url system property when it is
        // set, otherwise from the fixed default.
        retrofit ?: run {
            retrofit = Retrofit.Builder()
                .addCallAdapterFactory(
                    FlowAdapterFactory.create(true)
                )
                .addConverterFactory(
                    CustomGsonConverterFactory.create()
                )
                .client(getOkhttpClient())
                .baseUrl(System.getProperty("app.server.url") ?: "https://app-api.service.example/")
                .build()
        }
        return retrofit!!
    }

    fun <T> create(service: Class<T>): T {

        return getRetrofit().create(service)

    }

    //获取token
    const val USER_TOKEN = "token"


    //添加头部
    private val headerInterceptor = Interceptor { chain ->
        val original = chain.request()
        val requestBuilder =
            original.newBuilder().method(original.method, original.body)
        // newBuilder already carries the original headers. This loop sets each name again with
        // header, which replaces all its values, and get returns the last one, so a name sent more
        // than once leaves with only its last value.
        original.headers.names().forEach { name ->
            original.headers.get(name)?.let {
                requestBuilder.header(name, it)
            }
        }
        val accessChannelType = AppUtils.getAppPackageName().accessChannelType()
        // addHeader appends rather than replaces, so a request that already carries any of these
        // names, including token, goes out with both values.
        requestBuilder.addHeader("brand", accessChannelType)
        requestBuilder.addHeader("platform", "android")
        requestBuilder.addHeader("uniappid", AppUtils.getAppPackageName())
        requestBuilder.addHeader("version", AppUtils.getAppVersionCode().toString())

        requestBuilder.addHeader("appname", "picture_restore")

        // The token is read on every request from the key that GlobalCache.clearAllUserInfo
        // removes. After that clear, or when the stored value is null or blank, no token header is
        // added.
        val token = MMKVUtils.INSTANCE.decodeString(USER_TOKEN)
        DebugLog.d(token)
        if (!token.isNullOrBlank()) {
            requestBuilder.addHeader("token", token)
        }
        chain.proceed(requestBuilder.build())
    }
}
