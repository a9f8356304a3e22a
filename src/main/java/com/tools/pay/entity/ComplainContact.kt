/*
 * Gson model of complaint contact details: a default contact and email, plus three prefixed
 * variants that each pair a contact with an email. Every field is nullable and stays null when its
 * key is absent from the JSON.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName as ClearDialogListener

class ComplainContact {

    @ClearDialogListener("contact")
    var contact: String? = null

    @ClearDialogListener("contact_email")
    var contactEmail: String? = null

    @ClearDialogListener("hw_contact")
    var huaweiContact: String? = null

    @ClearDialogListener("hw_contact_email")
    var huaweiContactEmail: String? = null

    @ClearDialogListener("xm_contact")
    var xiaomiContact: String? = null

    @ClearDialogListener("xm_contact_email")
    var xiaomiContactEmail: String? = null

    @ClearDialogListener("honor_contact")
    var honorContact: String? = null

    @ClearDialogListener("honor_contact_email")
    var honorContactEmail: String? = null

}
