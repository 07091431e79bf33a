package com.brinoria.diya_library.support

var AccountDeleteURL = "https://developer.example/account-delete1.html"
val diyaphonepeURL = "https://payments.example/"
val diyaCodURL = "https://payments.example/"
val diyapaymentType = "https://store-admin.example/admin/api/"
val diyaBaseUrl = "https://store-api.example/admin/api/"
/**
 * The URL ends in "date=", so callers append the date value directly.
 */
var DateViewLink = "https://calendar.example/date_min.php?date="
/**
 * The trailing slash lets relative paths be appended without a separator.
 */
var BASE_URL_FEEDBACK = "https://www.developer.example/apps/"
var BASE_URL_REFERRER = "https://developer.example/apps/"
var BASE_URL_DYNAMIC = "https://store-api.example/admin/api/"

var BASE_URL_FCM_REG = "https://developer.example/appgcm/gcmstores/"
var BASE_URL_BLOG = "https://payments.example/api/"
/**
 * A query parameter is already present, so any further parameter must start with "&".
 */
var InsidePaymentUrl = "https://payments.example/payment/statusPhone?platform=1"
