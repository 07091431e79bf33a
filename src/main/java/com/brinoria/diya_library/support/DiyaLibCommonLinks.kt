package com.brinoria.diya_library.support

var AccountDeleteURL = "https://developer.example/account-delete1.html"
val diyaphonepeURL = diyaServer("https://payments.example/")
val diyaCodURL = diyaServer("https://payments.example/")
val diyapaymentType = diyaServer("https://store-admin.example/admin/api/")
@JvmField val diyaBaseUrl = diyaServer("https://store-api.example/admin/api/")
/**
 * The URL ends in "date=", so callers append the date value directly.
 */
var DateViewLink = "https://calendar.example/date_min.php?date="
/**
 * The trailing slash lets relative paths be appended without a separator.
 */
var BASE_URL_FEEDBACK = diyaServer("https://www.developer.example/apps/")
var BASE_URL_REFERRER = diyaServer("https://developer.example/apps/")
var BASE_URL_DYNAMIC = diyaServer("https://store-api.example/admin/api/")

var BASE_URL_FCM_REG = diyaServer("https://developer.example/appgcm/gcmstores/")
var BASE_URL_BLOG = diyaServer("https://payments.example/api/")
/**
 * A query parameter is already present, so any further parameter must start with "&".
 */
var InsidePaymentUrl = "https://payments.example/payment/statusPhone?platform=1"

/**
 * The system property "diya.server" (for example http://127.0.0.1:8080) points every base URL
 * above at that server, keeping each path; unset, the hosts above stay.
 */
fun diyaServer(url: String): String =
    System.getProperty("diya.server")?.let { url.replace(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url

fun getDiyaBaseUrl(): String = diyaBaseUrl
