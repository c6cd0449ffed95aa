/*
 * Sends a phone number and sign-in token to the auth API on the IO dispatcher, then maps the
 * outcome to exactly one callback. Success returns a new token, a 4xx with a message returns that
 * text, and all else is an error.
 */
package interactors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.AuthApi
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Sends the phone number for two-factor sign-in and reports the outcome to [callback].
 */
class EnterPhoneNumberInteractor(
    private val authApi: AuthApi,
    private val callback: Callback,
) {

    interface Callback {
        fun onPhoneNumberSaved(token: String)
        fun onNetworkError()
        fun onUnexpectedError()
        fun onErrorMessage(message: String)
    }

    /**
     * The request runs off the main thread. A refused number reports the server's message; a
     * server that cannot be reached reports a network error; anything else is unexpected.
     */
    suspend fun submitPhoneNumber(phoneNumber: String, token: String) {
        val result = withContext(Dispatchers.IO) {
            // runCatching keeps any throw as a failure instead of letting it escape.
            runCatching { authApi.savePhoneNumber(phoneNumber, token) }
        }
        val response = result.getOrElse {
            // IOException maps to network error, anything else to unexpected; return leaves
            // submitPhoneNumber.
            if (it is IOException) callback.onNetworkError() else callback.onUnexpectedError()
            return
        }
        val body = response.body
        when {
            // E.g. 200 with token saves it; 422 with message shows it; 200 without token, or 500,
            // is unexpected.
            response.code == HttpURLConnection.HTTP_OK && body.has("token") ->
                callback.onPhoneNumberSaved(body.getString("token"))
            response.code in 400..499 && body.has("message") ->
                callback.onErrorMessage(body.getString("message"))
            else -> callback.onUnexpectedError()
        }
    }
}
