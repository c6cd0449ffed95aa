/*
 * Posts JSON to the auth API with HttpURLConnection and returns the status with the parsed body,
 * for error codes too.
 */
package network

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Client of the auth API. [baseUrl] is the server's address, e.g. `http://127.0.0.1:8080`.
 */
class AuthApi(private val baseUrl: String?) {

    /**
     * The HTTP status of an answer and its JSON body.
     */
    class Response(val code: Int, val body: JSONObject)

    /**
     * Sends [phoneNumber] with the sign-in [token]. Throws an IOException when the server cannot be
     * reached, a JSONException when its answer is not JSON.
     */
    fun savePhoneNumber(phoneNumber: String, token: String): Response {
        /**
         * An unset base address throws before any connection is opened.
         */
        checkNotNull(baseUrl) { "auth API address not set: ${ApiProvider.AUTH_API_URL_PROPERTY}" }
        val connection = URL("$baseUrl/auth/phone-number").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            val request = JSONObject().put("phone_number", phoneNumber).put("token", token)
            connection.outputStream.use { it.write(request.toString().toByteArray()) }
            val code = connection.responseCode
            // For codes of 400 and up, the body is on errorStream, because inputStream throws
            // there; e.g. a 401 comes back as Response(401, body), not as an exception.
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            // An absent error body reads as empty text, which JSONObject rejects with a
            // JSONException.
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            return Response(code, JSONObject(text))
        } finally {
            // Runs on success and on any throw, releasing the connection.
            connection.disconnect()
        }
    }
}
