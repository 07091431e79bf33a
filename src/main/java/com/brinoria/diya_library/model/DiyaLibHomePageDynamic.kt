/*
 * Describes one section of a dynamic home page response as Gson-bound fields: section metadata
 * plus one slot per template key holding that template's items. The section metadata covers two
 * template ids, a name, a heading and its color, offer timing, a collection id and name, and a
 * show_more flag. Gson reads the SerializedName keys and builds each object through the
 * no-argument constructor that Kotlin emits because every property has an initializer. It then
 * overwrites only the keys present, so absent keys keep the defaults written here. Item types are
 * static nested classes that repeat a few key sets, and every TemplateNData type carries the c, s
 * and m keys. There are no methods; the only timing rule is that offer_received_millis is stamped
 * once, when each section object is constructed.
 */
package com.brinoria.diya_library.model

import android.os.SystemClock
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every nested class is declared without inner, so it compiles to a static nested class, and Gson
 * can construct it with no enclosing DiyaLibHomePageDynamic instance. Renaming a property is
 * harmless while its SerializedName stays. Changing the annotation changes which JSON key is read.
 */
class DiyaLibHomePageDynamic {

    /**
     * Comes from the key templateID, apart from templateType below, which comes from the key
     * template. Both are primitive Int, so a missing key or a JSON null leaves 0. A quoted number
     * such as "7" still parses to 7, but a non-numeric string fails the whole parse.
     */
    @SerializedName("templateID")
    @Expose
    var templateId = 0

    /**
     * An absent key leaves this empty list, while an explicit JSON null replaces it with null.
     * Because of that, callers must null-check before iterating. The same holds for every list
     * slot in this class.
     */
    @SerializedName("template1")
    @Expose
    var template1: ArrayList<Template1Data>? = ArrayList()

    @SerializedName("template2")
    @Expose
    var template2: ArrayList<Template2Data>? = ArrayList()

    @SerializedName("template3")
    @Expose
    var template3: ArrayList<Template3Data>? = ArrayList()

    @SerializedName("template4")
    @Expose
    var template4: ArrayList<Template4Data>? = ArrayList()

    @SerializedName("template5")
    @Expose
    var template5: ArrayList<Template5Data>? = ArrayList()

    @SerializedName("template6")
    @Expose
    var template6: ArrayList<Template6Data>? = ArrayList()

    @SerializedName("template7")
    @Expose
    var template7: ArrayList<Template7Data>? = ArrayList()

    @SerializedName("template8")
    @Expose
    var template8: ArrayList<Template8Data>? = ArrayList()

    @SerializedName("template9")
    @Expose
    var template9: ArrayList<Template9Data>? = ArrayList()

    @SerializedName("template10")
    @Expose
    var template10: ArrayList<Template10Data>? = ArrayList()

    @SerializedName("template11")
    @Expose
    var template11: ArrayList<Template11Data>? = ArrayList()

    @SerializedName("template12")
    @Expose
    var template12: ArrayList<Template12Data>? = ArrayList()

    @SerializedName("template13")
    @Expose
    var template13: ArrayList<Template13Data>? = ArrayList()

    @SerializedName("template14")
    @Expose
    var template14: ArrayList<Template14Data>? = ArrayList()

    @SerializedName("template15")
    @Expose
    var template15: ArrayList<Template15Data>? = ArrayList()

    @SerializedName("template16")
    @Expose
    var template16: ArrayList<Template16Data>? = ArrayList()

    @SerializedName("template17")
    @Expose
    var template17: ArrayList<Template17Data>? = ArrayList()

    @SerializedName("template19")
    @Expose
    var template19: ArrayList<Template19Data>? = ArrayList()

    @SerializedName("template20")
    @Expose
    var template20: ArrayList<Template20Data>? = ArrayList()

    /**
     * Each Template21Data entry nests its own image_array, so this slot is two lists deep.
     */
    @SerializedName("template21")
    @Expose
    var template21: ArrayList<Template21Data>? = ArrayList()

    /**
     * Unlike the list slots, this is one object carrying its own inner list, typed non-null. A
     * missing key yields an empty template22Data whose strings are blank and whose list is empty.
     */
    @SerializedName("template22")
    @Expose
    var template22: template22Data = template22Data()

    @SerializedName("template23")
    @Expose
    var template23: ArrayList<Template23Data>? = ArrayList()

    @SerializedName("template24")
    @Expose
    var template24: ArrayList<Template24Data>? = ArrayList()

    /**
     * Inferred as a non-null String from its initializer, so a missing key leaves it blank.
     */
    @SerializedName("templateName")
    @Expose
    var templateName = ""

    @SerializedName("templateHeading")
    @Expose
    var templateHeading: String? = ""

    /**
     * The JSON key is fontColor, stored under templateHeadingColor. The value is kept as the raw
     * string sent, and nothing here checks its format.
     */
    @SerializedName("fontColor")
    @Expose
    var templateHeadingColor: String? = ""

    /**
     * Reads the key template as a primitive Int. Inside template22Data the same key name is read
     * into a String instead, where a JSON number such as 22 becomes "22".
     */
    @SerializedName("template")
    @Expose
    var templateType = 0

    /**
     * A boxed Long?, so a JSON null leaves null here while a missing key leaves 0, and readers
     * must handle both. Read against offer_received_millis, a value of 60000 with a row drawn
     * 15000 ms after parsing leaves 45000 ms.
     */
    @SerializedName("offersENDMsec")
    @Expose
    var offer_end_time_millis: Long? = 0

    /**
     * When Gson built this section from the response, on the SystemClock.elapsedRealtime clock.
     * offersENDMsec counts from then, so a row drawn again later shows only what is left of it.
     */
    @Transient
    var offer_received_millis = SystemClock.elapsedRealtime()

    /**
     * Kept as the raw string sent, alongside the millisecond figure above. Nothing here parses it
     * or keeps the two consistent.
     */
    @SerializedName("offersEND")
    @Expose
    var offer_end_date: String? = ""

    /**
     * A primitive Int, so the JSON must send a number or a numeric string; a true or false token
     * fails the parse. It holds the value as received and is not updated as time passes.
     */
    @SerializedName("offerExpired")
    @Expose
    var offer_expired = 0

    @SerializedName("templateDesc")
    @Expose
    var templatedesc: String? = ""

    /**
     * Stored as a raw string; a JSON number here would arrive as its text, for example 12 as "12".
     */
    @SerializedName("collection_id")
    @Expose
    var collection_id: String? = ""

    /**
     * Nullable, so a JSON null lands as null, while a missing key keeps the blank default.
     */
    @SerializedName("collection_name")
    @Expose
    var collection_name: String? = ""

    /**
     * A primitive Boolean defaulting to true. A missing key and a JSON null both leave true, and
     * only an explicit false turns it off.
     */
    @SerializedName("show_more")
    @Expose
    var showMore = true

    /**
     * Reads the same seven keys as Template3Data. The two remain separate types, so a change to
     * one does not reach the other.
     */
    class Template24Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        /**
         * In every item type here except template22DataList, the keys c, s and m map to campaign,
         * source and medium. These are non-null Strings with blank defaults.
         */
        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Reads the same seven keys, id, image_url, url, action, c, s and m, as Template4Data,
     * Template8Data, Template16Data and Template19Data.
     */
    class Template23Data {
        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("url")
        @Expose
        var url: String? = ""

        @SerializedName("action")
        @Expose
        var action: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }



    /**
     * The section-level body of template22: its own heading, button text and color, a template
     * color and image, and the inner item list. Every field is a non-null String or list, with a
     * blank or empty default.
     */
    class template22Data {
        @SerializedName("template")
        @Expose
        var template: String = ""

        @SerializedName("templateHeading")
        @Expose
        var templateHeading: String = ""

        @SerializedName("button_text")
        @Expose
        var buttonText: String = ""

        @SerializedName("button_text_color")
        @Expose
        var buttonTextColor: String = ""

        @SerializedName("templateColor")
        @Expose
        var templateColor: String = ""

        @SerializedName("templateImage")
        @Expose
        var templateImage: String = ""

        /**
         * Has the same key name as the outer slot but sits one level deeper. The JSON shape is
         * therefore {"template22": {..., "template22": [...]}}.
         */
        @SerializedName("template22")
        @Expose
        var template22: ArrayList<template22DataList> = ArrayList()
    }

    /**
     * Declared at the outer level rather than inside template22Data. Within this class, the only
     * list typed with it is template22Data.template22.
     */
    class template22DataList {
        @SerializedName("image_url")
        @Expose
        var image_url: String = ""

        @SerializedName("id")
        @Expose
        var id: String = ""

        @SerializedName("action")
        @Expose
        var action: String = ""

        @SerializedName("url")
        @Expose
        var url: String = ""

        /**
         * Keeps the raw key names c, s and m as property names instead of mapping them to longer
         * ones.
         */
        @SerializedName("c")
        @Expose
        var c: String = ""

        @SerializedName("s")
        @Expose
        var s: String = ""

        @SerializedName("m")
        @Expose
        var m: String = ""
    }


    /**
     * Each item holds an image_url of its own and an image_array of StatusImageUrl entries one
     * level further down.
     */
    class Template21Data {
        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        /**
         * A non-null type with an empty default, so a missing key yields an empty list to iterate.
         */
        @SerializedName("image_array")
        @Expose
        var image_array: ArrayList<StatusImageUrl> = ArrayList()

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""

        /**
         * Has no SerializedName or Expose. If the Gson instance excludes fields without Expose,
         * JSON never touches it and it holds only what the app sets, starting at 0. Otherwise Gson
         * would match a key literally named viewedStoryParent.
         */
        var viewedStoryParent = 0
    }

    /**
     * Implements java.io.Serializable, so an entry can be written with Java serialization, as
     * Bundle.putSerializable requires. Every field is a String, Int or Long, or a nullable form of
     * one, and Java serialization handles all of these. Template21Data itself does not implement
     * Serializable.
     */
    class StatusImageUrl : Serializable {

        /**
         * The JSON key is ids, with a trailing s, unlike the id key the other types read.
         */
        @SerializedName("ids")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("action")
        @Expose
        var action: String? = ""

        /**
         * The JSON key redirecturl is stored under url.
         */
        @SerializedName("redirecturl")
        @Expose
        var url: String? = ""

        /**
         * Inferred as a non-null String with a blank default, unlike its nullable neighbours.
         */
        @SerializedName("share_content")
        @Expose
        var shareContent = ""

        @SerializedName("tdescription")
        @Expose
        var description: String? = ""

        @SerializedName("button_text")
        @Expose
        var buttonText: String? = ""

        @SerializedName("theading")
        @Expose
        var heading: String? = ""

        /**
         * Both color codes are kept as raw strings, and nothing here parses or validates them.
         */
        @SerializedName("textcolorcode")
        @Expose
        var textColorCode: String? = ""

        @SerializedName("backgroundcolorcode")
        @Expose
        var bgColorCode: String? = ""

        @SerializedName("c")
        @Expose
        var campaign = ""

        @SerializedName("s")
        @Expose
        var source = ""

        @SerializedName("m")
        @Expose
        var medium = ""

        /**
         * Defaults to null rather than 0, so a missing key stays distinguishable from an explicit
         * 0.
         */
        @SerializedName("story_type")
        @Expose
        var storyType: Int? = null

        /**
         * A boxed Long defaulting to null, read from the key storyduration, so an absent duration
         * is null and not 0.
         */
        @SerializedName("storyduration")
        @Expose
        var storyduration: Long? = null

        /**
         * Unannotated like viewedStoryParent, with the same rule: it starts at 0 and is filled by
         * JSON only when Gson does not filter on Expose.
         */
        var viewedStory = 0
    }

    /**
     * Has the product keys pid, ptitle, product_url, total, price and image_url, with no discount
     * key.
     */
    class Template20Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        /**
         * Amounts are Strings. Gson turns a JSON number such as 499 into "499", and no arithmetic
         * is done here.
         */
        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Same seven keys as Template4Data, kept as its own type.
     */
    class Template19Data {
        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("url")
        @Expose
        var url: String? = ""

        @SerializedName("action")
        @Expose
        var action: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Reads the same ten keys as Template2Data, Template9Data, Template11Data, Template13Data and
     * Template14Data; pid and ptitle are stored as id and title.
     */
    class Template17Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }


    /**
     * Same key set as Template19Data, with url and action read as raw strings.
     */
    class Template16Data {
        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("url")
        @Expose
        var url: String? = ""

        @SerializedName("action")
        @Expose
        var action: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Shares the ten product keys of Template17Data and is the only item type with the extra
     * isPlaceholder flag.
     */
    class Template15Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""

        /**
         * Not annotated, so every parsed item starts false. A true value can only come from code
         * that sets it, unless Gson maps a literal isPlaceholder key when it is not filtering on
         * Expose.
         */
        var isPlaceholder = false
    }


    /**
     * Identical keys to Template13Data; keeping them separate lets each template change
     * independently.
     */
    class Template14Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Identical keys to Template11Data, with discount and total kept as raw strings.
     */
    class Template13Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Same ten product keys; the JSON key order does not matter to Gson.
     */
    class Template11Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Adds Available, discount_amnt, description and action to the product keys. The capitalised
     * JSON key Available maps to the lower-case property available.
     */
    class Template12Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("Available")
        @Expose
        var available: String? = ""

        @SerializedName("discount_amnt")
        @Expose
        var discount_amnt: String? = ""

        @SerializedName("description")
        @Expose
        var description: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("action")
        @Expose
        var action: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * A superset of Template12Data: total, price and discount_amnt each have an actual_
     * counterpart read from its own key. The pairs are stored side by side, and nothing here
     * compares them.
     */
    class Template10Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("actual_total")
        @Expose
        var actualTotal: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("actual_price")
        @Expose
        var actualPrice: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("Available")
        @Expose
        var available: String? = ""

        @SerializedName("discount_amnt")
        @Expose
        var discount_amnt: String? = ""

        @SerializedName("actual_discount_amnt")
        @Expose
        var actual_discount_amnt: String? = ""

        @SerializedName("description")
        @Expose
        var description: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("action")
        @Expose
        var action: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }


    /**
     * Same ten product keys as Template17Data.
     */
    class Template9Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Same seven keys as Template4Data; action and url are stored untouched.
     */
    class Template8Data {
        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("url")
        @Expose
        var url: String? = ""

        @SerializedName("action")
        @Expose
        var action: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Carries only id and short_description besides c, s and m.
     */
    class Template7Data {
        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("short_description")
        @Expose
        var short_description: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }


    /**
     * The smallest item type: an id plus the c, s and m keys, nothing to display by itself.
     */
    class Template6Data {
        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * offer and offer1 are two independent strings read from separate keys, and neither is derived
     * from the other.
     */
    class Template5Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("offer")
        @Expose
        var offer: String? = ""

        @SerializedName("offer1")
        @Expose
        var offer1: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Reads id, image_url, url and action as nullable strings that default to blank.
     */
    class Template4Data {
        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("url")
        @Expose
        var url: String? = ""

        @SerializedName("action")
        @Expose
        var action: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Reads pid, ptitle, image_url and product_url, the same set as Template24Data.
     */
    class Template3Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * Lists price before total, unlike the other product types; Gson matches by key, so this order
     * has no effect.
     */
    class Template2Data {
        @SerializedName("pid")
        @Expose
        var id: String? = ""

        @SerializedName("ptitle")
        @Expose
        var title: String? = ""

        @SerializedName("product_url")
        @Expose
        var product_url: String? = ""

        @SerializedName("price")
        @Expose
        var price: String? = ""

        @SerializedName("total")
        @Expose
        var total: String? = ""

        @SerializedName("discount")
        @Expose
        var discount: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""
    }

    /**
     * details is the only nested object inside an item. It defaults to null, so a missing key
     * leaves null, and callers must check it before reading its fields.
     */
    class Template1Data {
        @SerializedName("details")
        @Expose
        var details: detailsClass? = null

        @SerializedName("type")
        @Expose
        var type: String? = ""

        @SerializedName("id")
        @Expose
        var id: String? = ""

        @SerializedName("image_url")
        @Expose
        var image_url: String? = ""

        /**
         * Both this item and detailsClass read a key named link; they are separate fields at
         * different depths, and the inner one is stored as urlview.
         */
        @SerializedName("link")
        @Expose
        var link: String? = ""

        @SerializedName("c")
        @Expose
        var campaign: String = ""

        @SerializedName("s")
        @Expose
        var source: String = ""

        @SerializedName("m")
        @Expose
        var medium: String = ""

        /**
         * Gson finds this type through the declared type of details. The JSON key curentDate, as
         * spelled, maps to currentDate, and weekday maps to week_day. Every value stays a raw
         * string, and none is parsed into a date here.
         */
        class detailsClass {
            @SerializedName("curentDate")
            @Expose
            var currentDate: String? = ""

            @SerializedName("tam_day")
            @Expose
            var tam_day: String? = ""

            @SerializedName("tam_month")
            @Expose
            var tam_month: String? = ""

            @SerializedName("weekday")
            @Expose
            var week_day: String? = ""

            @SerializedName("tam_year")
            @Expose
            var tam_year: String? = ""

            /**
             * Reads the key link inside details, separate from the item-level link above.
             */
            @SerializedName("link")
            @Expose
            var urlview: String? = ""
        }


    }
}
