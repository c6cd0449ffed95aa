/*
 * Builds the auth client from a system property; if the property is unset, the client's first call
 * throws IllegalStateException.
 */
package network

class ApiProvider {

    companion object {
        /**
         * System property holding the auth API's base address; there is no built-in host.
         */
        const val AUTH_API_URL_PROPERTY = "auth.api.url"

        fun getAuthApi(): AuthApi = AuthApi(System.getProperty(AUTH_API_URL_PROPERTY))
    }
}
