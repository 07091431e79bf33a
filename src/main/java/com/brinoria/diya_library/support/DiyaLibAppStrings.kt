/*
 * Holds the library's shared user-facing text and fixed links as top-level properties: network and
 * error messages, progress labels, policy page URLs, channel links, contact numbers and wishlist
 * and cart notices. The var entries can be reassigned at run time by any caller, while the val
 * entries cannot.
 */
package com.brinoria.diya_library.support

var NET_CHECK = "Check Your Internet Connection"
var NET_CHECK_LOAD = "Please check your internet connectivity and try again"
var RESPONSE_MSG = "Something went wrong. Please try after some time"

var URL_PRIVACY = "https://store-admin.example/admin/privacy_policy.php"
var URL_SHIPPING = "https://store-admin.example/admin/shipping_policy.php"
var URL_REFUND ="https://store-admin.example/admin/refund_policy.php"
var URL_ABOUT = "https://store-admin.example/admin/about_us.php"
var URL_TERMS = "https://store-admin.example/admin/terms_conditions.php"

val messageLoading = "Loading..."
val messageRemoving = "Removing..."
val messageCartAdding = "Adding..."
val messageError = "Something went wrong. Please try after some time"

val WhatsappTamil = "https://whatsapp.com/channel/EXAMPLE_CHANNEL_TA"
val WhatsappTelugu = "https://whatsapp.com/channel/EXAMPLE_CHANNEL_TE"
val WhatsappKanada = "https://whatsapp.com/channel/EXAMPLE_CHANNEL_KN"
val WhatsappEnglish = "https://whatsapp.com/channel/EXAMPLE_CHANNEL_EN"

/**
 * Numbers are kept with a leading + and country code rather than as local digits.
 */
val whatsHindi = "+910000000001"
val whatsKannada = "+910000000002"
val whatsTelugu = "+910000000003"
val whatsTamil = "+910000000004"
val whatsEnglish = "+910000000004"


var WISHLIST_ADD = "Added to Wishlist"
var WISHLIST_REMOVE = "Removed from Wishlist"
var CART_LIST_ADD = "Added to Cart"
