/*
 * Holds one lazily built Retrofit instance whose OkHttp client runs two application interceptors:
 * a logging one that copies request and response bodies into strings, and one that rebuilds each
 * request with fixed app headers plus a stored token. Services come from create, which builds the
 * Retrofit on its first call and reuses it afterwards. The logging interceptor is registered
 * first, so the request it logs does not yet carry the headers that the header interceptor adds.
 */
package dou.yin.one.common

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.fast.mvvm.adapter.FlowAdapterFactory
import com.fast.mvvm.network.CustomGsonConverterFactory
import com.fast.mvvm.utils.MMKVUtils
import dou.yin.one.ext.accessChannelType
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import retrofit2.Retrofit

object RetrofitManager {

    /**
     * 配置头部信息
     */
    private val headerInterceptor: Interceptor = Interceptor { chain ->
         addHeaders(chain)
    }

    /**
     * 自定义日志拦截器，生成请求信息和响应信息
     */
    private val customLogInterceptor = object : Interceptor {

        /**
         * 生成请求信息
         */
        private fun generateRequestLog(request: Request?): String {
            if (request == null) return ""
            val requestParams = getRequestParams(request)
            // A request body containing the text IsFile anywhere is treated as an upload, and its
            // parameters are replaced by a fixed notice in the log.
            val isRequestFile = requestParams.contains("IsFile")
            return buildString {
                append("自定义日志打印 \r\n Request Time-->：")
                append(TimeUtils.millis2String(System.currentTimeMillis()))
                append(" \r\n Request Url-->：")
                append(request.method)
                append(' ')
                append(request.url)
                append(" \r\n Request Header-->：")
                append(getRequestHeaders(request))
                append(" \r\n Request Parameters-->：")
                append(if (isRequestFile)  "文件上传，不打印请求参数"  else requestParams)
                append(" \n ")
            }
        }

        /**
         * 生成响应数据信息
         */
        private fun generateResponseLog(response: Response?): String {
            if (response == null) return ""
            return buildString {
                append("Response Time-->：")
                append(TimeUtils.millis2String(System.currentTimeMillis()))
                append(" \r\n Response Result ")
                // A 200 response adds nothing here, while any other code is printed, so a 404 logs
                // as "Response Result 404 -->：".
                append(if (response.code == 200) "" else response.code)
                append(" -->：")
                append(getResponseText(response))
            }
        }

        private fun getRequestHeaders(request: Request): String {
            val headers = request.headers
            // Returns "Empty!" when the request has no headers at all.
            return if (headers.size > 0) headers.toString() else "Empty!"
        }

        private fun getRequestParams(request: Request): String {
            var requestBodyString: String? = null
            try {
                val requestBody = request.body
                if (requestBody != null) {
                    val buffer = Buffer()
                    // Copies the body into a separate buffer, so the original request body is left
                    // for the real call to send.
                    requestBody.writeTo(buffer)
                    val mediaType: MediaType? = requestBody.contentType()
                    // Uses the charset named in the content type, or UTF-8 when there is no
                    // content type or it names no charset.
                    val charset = mediaType?.charset(Charset.forName("UTF-8")) ?: run { Charset.forName("UTF-8") }
                    requestBodyString = buffer.readString(charset)
                }
            } catch (e: Exception) {
                // Any failure while reading the body is swallowed, and the result falls back to
                // "Empty!" like an absent or blank body.
                e.printStackTrace()
            }
            return if (requestBodyString.isNullOrEmpty()) "Empty!" else requestBodyString
        }

        private fun getResponseText(response: Response): String {
            try {
                val responseBody = response.body
                if (responseBody != null) {
                    val source = responseBody.source()
                    // Asks the source to buffer the whole response body before any of it is read.
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    val mediaType: MediaType? = responseBody.contentType()
                    val charset = mediaType?.charset(Charset.forName("UTF-8")) ?: run { Charset.forName("UTF-8") }
                    // An unknown length is -1, so only a body declared as zero length is skipped.
                    if (responseBody.contentLength().toInt() != 0) {
                        // Reads from a clone of the buffer, so the buffered bytes stay in place
                        // for the converter that parses the response later.
                        return buffer.clone().readString(charset)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "Empty!"
        }

        @Deprecated("unused")
        private fun printInfo(request: Request?, response: Response?) {
            if (request == null || response == null) return
            val requestParams = getRequestParams(request)
            val isRequestFile = requestParams.contains("IsFile")

            val method = request.method
            val url = request.url.toString()
            val headers = getRequestHeaders(request)

            val code = (if (response.code == 200) "" else response.code).toString()
            val responseText = getResponseText(response)
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val requestLog = generateRequestLog(request)
            // The request log is built before the call and the response log after it, so the two
            // timestamps bracket the network round trip.
            val response = chain.proceed(request)
            val responseLog = generateResponseLog(response)
            // The combined log is built but not printed.
            "$requestLog$responseLog"
            return response
        }
    }

    /*
     * 配置okhttpClient
     */
    private fun getOkhttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so logging wraps the
            // header interceptor.
            addInterceptor(customLogInterceptor)
            addInterceptor(headerInterceptor)
            retryOnConnectionFailure(true)
        }.build()
    }
    private var retrofit: Retrofit? = null
    private fun getRetrofit(): Retrofit {
        // Built on the first call only; every later call returns the same instance and the same
        // OkHttp client.
        if (retrofit == null) {
            /*
             * 构建Retrofit实例
             * 默认使用okhttp3.OkhttpClient
             */
            retrofit = Retrofit.Builder()
                .addCallAdapterFactory(FlowAdapterFactory.create(true))
                .addConverterFactory(CustomGsonConverterFactory.create())
                .client(getOkhttpClient())
                .baseUrl(System.getProperty("app.server.url") ?: "https://app-api.photo-restore.example/")
                .build()
        }
        return retrofit!!
    }
    /**
     * Gives a Retrofit implementation of the given service interface, backed by the shared client.
     */
    fun <T : Any> create(service: Class<T>): T {
        return getRetrofit().create(service)
    }

    private fun addHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().apply {
            method(request.method, request.body)
            val oldHeaders = request.headers
            // Sets each existing header name to a single value, so a name that held several values
            // keeps only the one returned by the lookup.
            oldHeaders.names().forEach { name ->
                oldHeaders[name]?.let { value ->
                    header(name, value)
                }
            }
            // Uses addHeader, so these values are appended next to any header of the same name
            // already on the request.
            addHeader("brand", AppUtils.getAppPackageName().accessChannelType())
            addHeader("platform", "android")
            addHeader("uniappid", AppUtils.getAppPackageName())
            addHeader("version", AppUtils.getAppVersionCode().toString())
            addHeader("appname", "picture_restore")
            val token = MMKVUtils.INSTANCE.decodeString(USER_TOKEN)
            // The token header is sent only when a non-blank token is stored under USER_TOKEN.
            if (!token.isNullOrBlank())
                addHeader("token", token)
        }
        return chain.proceed(builder.build())
    }
    /**
     * Storage key that addHeaders reads the user token from.
     */
    const val USER_TOKEN ="token"
}
