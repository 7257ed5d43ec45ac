// The app's JSON HTTP client over OkHttp: get/post/createOrder run one ApiCall on the IO dispatcher, request runs it blocking.
package app.net

import app.data.model.ApiCall
import app.data.model.CreateOrderResult
import app.data.model.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Each call below builds a new ApiCall and passes this context into it, together with the path,
 * method, body and error flag. One OkHttpClient and one media type are created per ApiContext.
 */
class ApiContext(@JvmField val session: SessionStore) {
    @JvmField
    val client: OkHttpClient = OkHttpClient()

    @JvmField
    val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Invokes the ApiCall directly with Unit instead of through withContext, so the work runs on
     * the caller's own thread. The result is cast to JSONObject.
     */
    fun request(path: String, method: String, body: JSONObject?, throwOnServerError: Boolean): JSONObject =
        ApiCall(path, this, method, body, throwOnServerError, null).i(Unit) as JSONObject

    /**
     * GET never sends a body and never asks for server errors to be thrown.
     */
    suspend fun get(path: String): JSONObject = send(path, "GET", null, false)

    /**
     * Because body defaults to null, post(path) sends a POST with no body.
     */
    suspend fun post(path: String, body: JSONObject? = null): JSONObject = send(path, "POST", body, false)

    // Order creation: a 5xx or an unreadable 2xx becomes OrderConfirmException; the new id is data.orderId.
    suspend fun createOrder(path: String, body: JSONObject): CreateOrderResult =
        CreateOrderResult(send(path, "POST", body, true).getJSONObject("data").optString("orderId"))

    /**
     * Hands the ApiCall itself to withContext as the block, so it runs on Dispatchers.IO and the
     * suspended caller resumes with its JSONObject.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun send(path: String, method: String, body: JSONObject?, throwOnServerError: Boolean): JSONObject =
        withContext(Dispatchers.IO, ApiCall(path, this, method, body, throwOnServerError, null) as suspend CoroutineScope.() -> JSONObject)

    companion object {
        // Encodes each key and value as UTF-8 form data and joins the pairs with "&", adding no
        // leading "?". A null value becomes empty; for example, ("q" to "a b", "page" to null)
        // gives "q=a+b&page=".
        @JvmStatic
        fun buildQuery(vararg pairs: Pair<String, Any?>): String =
            pairs.joinToString("&") { (key, value) -> URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value?.toString().orEmpty(), "UTF-8") }
    }
}
