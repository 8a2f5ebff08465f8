package fr.selberex.android.passeasy.ogone

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The XML answer of Ogone DirectLink (orderdirect.asp, querydirect.asp). NCERROR "0" means no
 * error; STATUS "46" asks for 3-D Secure with the page in HTML_ANSWER.
 */
@Root(name = "ncresponse", strict = false)
class ncresponse {
    @field:Attribute(name = "PAYID", required = false)
    var PAYID: String? = null

    @field:Attribute(name = "ACCEPTANCE", required = false)
    var ACCEPTANCE: String? = null

    @field:Attribute(name = "STATUS", required = false)
    var STATUS: String? = null

    @field:Attribute(name = "NCERROR", required = false)
    var NCERROR: String? = null

    @field:Element(name = "HTML_ANSWER", required = false)
    var HTML_ANSWER: String = ""

    fun isSuccess(): Boolean = NCERROR == "0"
}
